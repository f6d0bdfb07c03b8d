/*
 * Binds the item_edit_tool layout: a LinearLayout root containing an icon ImageView and a text
 * TextView. The inflate overloads end in bind, which finds image_edit_tool and then text_edit_tool
 * under the root. The first missing one raises a NullPointerException carrying its resource name,
 * so a layout change that drops or renames either id shows up as soon as a binding is made.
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

public final class ItemEditToolBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageEditTool;
    public final TextView textEditTool;

    private ItemEditToolBinding(LinearLayout rootView, ImageView imageEditTool, TextView textEditTool) {
        this.rootView = rootView;
        this.imageEditTool = imageEditTool;
        this.textEditTool = textEditTool;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEditToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches manually only if requested. A null parent with attachToParent
     * true makes addView throw.
     */
    public static ItemEditToolBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEditToolBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookup order fixes which id is reported: with both views absent, the message names
        // image_edit_tool, because the block is left before text_edit_tool is tried.
        missingId: {
            id = R.id.image_edit_tool;
            ImageView imageEditTool = rootView.findViewById(id);
            if (imageEditTool == null) {
                break missingId;
            }

            id = R.id.text_edit_tool;
            TextView textEditTool = rootView.findViewById(id);
            if (textEditTool == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. It runs only after both
            // children are found.
            return new ItemEditToolBinding((LinearLayout) rootView, imageEditTool, textEditTool);
        }
        // id still holds the failed lookup here, so the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
