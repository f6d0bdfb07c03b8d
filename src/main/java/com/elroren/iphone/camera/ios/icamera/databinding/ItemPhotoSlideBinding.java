/*
 * Binds the item_photo_slide layout, whose root is itself the only ImageView, so bind does no id
 * lookups and getRoot and image are the same object. The inflate overloads pass the inflated root
 * to bind, which rejects null and casts it to ImageView.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemPhotoSlideBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView image;

    private ItemPhotoSlideBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ItemPhotoSlideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Either way the inflater never attaches
     * the view itself.
     */
    public static ItemPhotoSlideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoSlideBinding bind(View rootView) {
        // Without this check a null root would cast without error and produce a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException, since no child search takes
        // place.
        ImageView image = (ImageView) rootView;

        return new ItemPhotoSlideBinding((ImageView) rootView, image);
    }
}
