/*
 * Binds the item_crop_mode layout, whose root is itself the single ImageView, so bind does no id
 * lookups. getRoot and the image field hold the same object. The inflate overloads end in bind
 * like the other bindings.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemCropModeBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView image;

    private ItemCropModeBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ItemCropModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws.
     */
    public static ItemCropModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_crop_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCropModeBinding bind(View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would yield a binding
        // whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here. The same reference is
        // then passed twice, as root and as image.
        ImageView image = (ImageView) rootView;

        return new ItemCropModeBinding((ImageView) rootView, image);
    }
}
