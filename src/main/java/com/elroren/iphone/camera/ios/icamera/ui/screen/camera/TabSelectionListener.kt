/*
 * Lets implementers handle only tab selection by giving the reselect and unselect callbacks empty
 * default bodies.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.camera

import com.google.android.material.tabs.TabLayout

interface TabSelectionListener : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab?) {
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
  }
}
