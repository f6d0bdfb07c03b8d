/*
 * Binds the item_open_source_libs layout, whose LinearLayout root doubles as the libContainer
 * field, with one TextView found by id under it. The inflate overloads end in bind. The only
 * lookup is text_lib_name, so that is the only id the missing-view error can report.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemOpenSourceLibsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since bind assigns the root itself to this field.
     */
    public final LinearLayout libContainer;
    public final TextView textLibName;

    private ItemOpenSourceLibsBinding(LinearLayout rootView, LinearLayout libContainer, TextView textLibName) {
        this.rootView = rootView;
        this.libContainer = libContainer;
        this.textLibName = textLibName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOpenSourceLibsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOpenSourceLibsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_open_source_libs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOpenSourceLibsBinding bind(View rootView) {
        int id;
        missingId: {
            // The container is the root, cast without a lookup. A root that is not a LinearLayout
            // throws ClassCastException here, before any id search.
            LinearLayout libContainer = (LinearLayout) rootView;

            // This is the only place id is assigned, which is what lets the error path below read
            // it after a break.
            id = R.id.text_lib_name;
            TextView textLibName = rootView.findViewById(id);
            if (textLibName == null) {
                break missingId;
            }

            // rootView and libContainer are passed as the same reference.
            return new ItemOpenSourceLibsBinding((LinearLayout) rootView, libContainer,
                    textLibName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
