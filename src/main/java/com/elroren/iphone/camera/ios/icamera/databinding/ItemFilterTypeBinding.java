/*
 * Binds the item_filter_type layout: a FrameLayout root wrapping a single ImageButton. The inflate
 * overloads end in bind, which performs one lookup for button_filter_type. It throws a
 * NullPointerException with that resource name if the button is absent.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ItemFilterTypeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageButton buttonFilterType;

    private ItemFilterTypeBinding(FrameLayout rootView, ImageButton buttonFilterType) {
        this.rootView = rootView;
        this.buttonFilterType = buttonFilterType;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFilterTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Detached inflation followed by an optional manual addView. A null parent with attachToParent
     * true throws.
     */
    public static ItemFilterTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterTypeBinding bind(View rootView) {
        int id;
        // With one lookup, the only id that can reach the error path is button_filter_type.
        missingId: {
            id = R.id.button_filter_type;
            ImageButton buttonFilterType = rootView.findViewById(id);
            if (buttonFilterType == null) {
                break missingId;
            }

            // Requires a FrameLayout root. Any other root type throws ClassCastException here.
            return new ItemFilterTypeBinding((FrameLayout) rootView, buttonFilterType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
