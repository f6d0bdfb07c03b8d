/*
 * Binds the item_home_menu layout: a LinearLayout root with two ImageViews and one TextView. The
 * inflate overloads lead to bind, which looks up image_menu, text_menu and tvLabel in that order.
 * It throws a NullPointerException naming the first id that is missing. All three must exist for a
 * binding to be returned.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemHomeMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageMenu;
    public final TextView textMenu;
    /**
     * Filled from the view with id tvLabel, which must be an ImageView in the layout. Otherwise
     * the assignment from findViewById throws ClassCastException.
     */
    public final ImageView imageLabel;

    private ItemHomeMenuBinding(LinearLayout rootView, ImageView imageMenu, TextView textMenu, ImageView imageLabel) {
        this.rootView = rootView;
        this.imageMenu = imageMenu;
        this.textMenu = textMenu;
        this.imageLabel = imageLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHomeMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView to succeed.
     */
    public static ItemHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeMenuBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Three lookups in fixed order. If only tvLabel is missing, image_menu and text_menu are
        // found, id becomes R.id.tvLabel, and the message names it.
        missingId: {
            id = R.id.image_menu;
            ImageView imageMenu = rootView.findViewById(id);
            if (imageMenu == null) {
                break missingId;
            }

            id = R.id.text_menu;
            TextView textMenu = rootView.findViewById(id);
            if (textMenu == null) {
                break missingId;
            }

            // This field's id differs in style from the other two, so renaming the field does not
            // change the id that is searched.
            id = R.id.tvLabel;
            ImageView imageLabel = rootView.findViewById(id);
            if (imageLabel == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all three lookups. A different root type throws
            // ClassCastException.
            return new ItemHomeMenuBinding((LinearLayout) rootView, imageMenu, textMenu,
                    imageLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
