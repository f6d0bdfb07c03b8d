/*
 * HomeFragment implements this single-method callback for selected menu items.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.home

import android.view.MenuItem

fun interface MenuItemHandler {
    fun onMenuItemSelected(menuItem: MenuItem)
}
