/*
 * Binds the item_filter layout: a LinearLayout root with a preview ImageView and a filter name
 * TextView. The inflate overloads delegate to bind, which looks up image_preview, then
 * text_filter_name, and throws a NullPointerException naming the first one not found. The binding
 * is constructed only when both exist, so its fields are never null after a successful bind.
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

public final class ItemFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imagePreview;
    public final TextView textFilterName;

    private ItemFilterBinding(LinearLayout rootView, ImageView imagePreview, TextView textFilterName) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
        this.textFilterName = textFilterName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params even when not attaching. It must be non-null whenever
     * attachToParent is true.
     */
    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // image_preview is tried first, so a layout missing both views reports image_preview and
        // never searches for text_filter_name.
        missingId: {
            id = R.id.image_preview;
            ImageView imagePreview = rootView.findViewById(id);
            if (imagePreview == null) {
                break missingId;
            }

            id = R.id.text_filter_name;
            TextView textFilterName = rootView.findViewById(id);
            if (textFilterName == null) {
                break missingId;
            }

            // A root other than LinearLayout throws ClassCastException at this cast, after both
            // lookups have succeeded.
            return new ItemFilterBinding((LinearLayout) rootView, imagePreview, textFilterName);
        }
        // Converts the failed id into its resource name, so the exception identifies the view by
        // its layout identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
