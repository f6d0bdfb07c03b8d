/*
 * Binds the item_photo_selector layout: a ConstraintLayout root with a photo ImageView and a
 * selection-mark ImageView, found by the ids image_photo and imageSelected. The inflate overloads
 * end in bind, which checks the two ids in that order and throws a NullPointerException naming the
 * first one missing. Unlike the item_photo binding it has no play icon field.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemPhotoSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imagePhoto;
    public final ImageView imageSelected;

    private ItemPhotoSelectorBinding(ConstraintLayout rootView, ImageView imagePhoto, ImageView imageSelected) {
        this.rootView = rootView;
        this.imagePhoto = imagePhoto;
        this.imageSelected = imageSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, otherwise addView throws.
     */
    public static ItemPhotoSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoSelectorBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view. With both views absent,
        // image_photo is reported.
        missingId: {
            id = R.id.image_photo;
            ImageView imagePhoto = rootView.findViewById(id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.imageSelected;
            ImageView imageSelected = rootView.findViewById(id);
            if (imageSelected == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root. The cast runs after both children are found.
            return new ItemPhotoSelectorBinding((ConstraintLayout) rootView, imagePhoto,
                    imageSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
