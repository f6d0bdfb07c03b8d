/*
 * Sets up fragment toolbars: the title gets the app font and the navigation icon becomes a back
 * arrow that hands each tap to the host activity's back handling. navigate only forwards the
 * directions to the given NavController.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import androidx.core.content.res.ResourcesCompat

import com.elroren.iphone.camera.ios.icamera.R

object NavigationUtils {

    /**
     * Finds the title view by comparing each TextView child's text with toolbar.title, so the
     * title must already be set. With no match nothing changes, and only the first match is
     * styled.
     */
    fun applyTitleFont(toolbar: Toolbar) {
        for (i in 0 until toolbar.childCount) {
            val titleView = toolbar.getChildAt(i)
            if (titleView is TextView) {
                if (titleView.text == toolbar.title) {
                    val font = ResourcesCompat.getFont(toolbar.context, R.font.font)
                    titleView.typeface = font
                    break
                }
            }
        }
    }

    fun navigate(
        directions: NavDirections,
        navController: NavController,
    ) {
        navController.navigate(directions)
    }

    fun setupBackButton(
        toolbar: Toolbar,
        fragment: Fragment,
    ) {
        applyTitleFont(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_ios)
        toolbar.setNavigationOnClickListener { view -> onBackClicked(fragment, view) }
    }

    private fun onBackClicked(
        fragment: Fragment,
        view: View,
    ) {
        fragment.requireActivity().onBackPressed()
    }
}
