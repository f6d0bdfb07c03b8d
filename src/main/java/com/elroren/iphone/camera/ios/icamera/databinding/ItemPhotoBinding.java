/*
 * Binds the item_photo layout: a ConstraintLayout root containing three ImageViews for the photo,
 * a play icon and a selection mark. Both inflate overloads end in bind, which looks up
 * image_photo, image_play_icon and imageSelected in that order. It throws a NullPointerException
 * naming the first one absent, and returns a fully populated binding only when all three are
 * present.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemPhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imagePhoto;
    public final ImageView imagePlayIcon;
    public final ImageView imageSelected;

    private ItemPhotoBinding(ConstraintLayout rootView, ImageView imagePhoto, ImageView imagePlayIcon, ImageView imageSelected) {
        this.rootView = rootView;
        this.imagePhoto = imagePhoto;
        this.imagePlayIcon = imagePlayIcon;
        this.imageSelected = imageSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent provides layout params even when the view is not attached. It must be non-null
     * when attachToParent is true.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookup order sets the reported id. If image_play_icon and imageSelected are both
        // missing, the error names image_play_icon and imageSelected is never searched.
        missingId: {
            id = R.id.image_photo;
            ImageView imagePhoto = rootView.findViewById(id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.image_play_icon;
            ImageView imagePlayIcon = rootView.findViewById(id);
            if (imagePlayIcon == null) {
                break missingId;
            }

            // Looked up by imageSelected, an id in a different style from the other two, which the
            // layout must define on an ImageView.
            id = R.id.imageSelected;
            ImageView imageSelected = rootView.findViewById(id);
            if (imageSelected == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all lookups pass. Any other root type
            // throws ClassCastException.
            return new ItemPhotoBinding((ConstraintLayout) rootView, imagePhoto, imagePlayIcon,
                    imageSelected);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
