/*
 * Holds typed references to the views of the home_fragment layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only after every
 * lookup succeeds. The first missing view stops the process with a NullPointerException that names
 * its resource. The root is cast to FrameLayout, so the layout's top element must be one.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.elroren.iphone.camera.ios.icamera.R;

public final class HomeFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. Every public field below is a
     * descendant found under it by id.
     */
    private final FrameLayout rootView;

    public final BottomAppBar bottomAppBar;
    public final FloatingActionButton fabCamera;
    public final ImageView imageGift;
    public final ImageView imageSetting;
    public final ViewPager2 imageTopCover;
    public final RecyclerView recyclerMenu;
    public final Space spaceCenter;
    public final SpringDotsIndicator springDotsIndicator;

    private HomeFragmentBinding(FrameLayout rootView, BottomAppBar bottomAppBar, FloatingActionButton fabCamera, ImageView imageGift, ImageView imageSetting, ViewPager2 imageTopCover, RecyclerView recyclerMenu, Space spaceCenter, SpringDotsIndicator springDotsIndicator) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.fabCamera = fabCamera;
        this.imageGift = imageGift;
        this.imageSetting = imageSetting;
        this.imageTopCover = imageTopCover;
        this.recyclerMenu = recyclerMenu;
        this.spaceCenter = spaceCenter;
        this.springDotsIndicator = springDotsIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned tree is detached and its root layout params are
     * not resolved against any container.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The parent is still passed so that it can build
     * layout params from the XML, and addView then attaches the view. When attachToParent is true,
     * parent must be non-null or addView throws.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The labeled block gives every failed lookup one shared exit. Because id is overwritten
        // just before each lookup, it holds the id that failed when control breaks out. For
        // example, if only fab_camera is absent, bottom_app_bar is found, id becomes
        // R.id.fab_camera, and the exception names that resource.
        missingId: {
            id = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = rootView.findViewById(id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.fab_camera;
            FloatingActionButton fabCamera = rootView.findViewById(id);
            if (fabCamera == null) {
                break missingId;
            }

            id = R.id.image_gift;
            ImageView imageGift = rootView.findViewById(id);
            if (imageGift == null) {
                break missingId;
            }

            id = R.id.image_setting;
            ImageView imageSetting = rootView.findViewById(id);
            if (imageSetting == null) {
                break missingId;
            }

            id = R.id.image_top_cover;
            ViewPager2 imageTopCover = rootView.findViewById(id);
            if (imageTopCover == null) {
                break missingId;
            }

            id = R.id.recycler_menu;
            RecyclerView recyclerMenu = rootView.findViewById(id);
            if (recyclerMenu == null) {
                break missingId;
            }

            id = R.id.space_center;
            Space spaceCenter = rootView.findViewById(id);
            if (spaceCenter == null) {
                break missingId;
            }

            id = R.id.spring_dots_indicator;
            SpringDotsIndicator springDotsIndicator = rootView.findViewById(id);
            if (springDotsIndicator == null) {
                break missingId;
            }

            // The cast runs only after all eight lookups pass. A root that is not a FrameLayout
            // throws ClassCastException here instead of the missing-view error.
            return new HomeFragmentBinding((FrameLayout) rootView, bottomAppBar, fabCamera,
                    imageGift, imageSetting, imageTopCover, recyclerMenu, spaceCenter,
                    springDotsIndicator);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by its layout name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
