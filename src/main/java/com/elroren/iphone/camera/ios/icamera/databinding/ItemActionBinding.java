/*
 * Binds the item_action layout: a LinearLayout root holding an icon ImageView and a label
 * TextView. Both inflate overloads end in bind, which finds image_icon and then text_label. If
 * either is absent it throws a NullPointerException naming the first absent one, and no binding is
 * created.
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

public final class ItemActionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageIcon;
    public final TextView textLabel;

    private ItemActionBinding(LinearLayout rootView, ImageView imageIcon, TextView textLabel) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view only when asked, so the parent supplies layout
     * params either way. When attachToParent is true, parent must not be null.
     */
    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActionBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // image_icon is checked before text_label, so a layout missing both reports image_icon.
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_label;
            TextView textLabel = rootView.findViewById(id);
            if (textLabel == null) {
                break missingId;
            }

            // Both children are found before this cast, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new ItemActionBinding((LinearLayout) rootView, imageIcon, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
