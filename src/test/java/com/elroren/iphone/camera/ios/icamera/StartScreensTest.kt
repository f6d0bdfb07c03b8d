/*
 * Drives MainActivity through the privacy gate, home, settings, the licence list and the
 * back-press rating flow at a w360dp-h640dp configuration. Each test resets the ad layer first;
 * only tests that call acceptPrivacy start on home, and the first test relies on not calling it to
 * see the privacy screen. Helpers bind the current screen's view, click home menu rows by their
 * index in menu_home, and find the rating and exit dialogs' star row and close button through
 * ViewIds. Launches within one test share stored preferences, which the rating test relies on and
 * resets.
 */
package com.elroren.iphone.camera.ios.icamera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.AppRater
import app.common.core.ViewIds
import com.elroren.iphone.camera.ios.icamera.ui.screen.home.HomeFragment
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentHome2Binding
import com.elroren.iphone.camera.ios.icamera.databinding.OpenSourceLibsFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.PrivacyPolicyFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.SettingsFragmentBinding
import com.elroren.iphone.camera.ios.icamera.ui.screen.libraries.LicensesViewModel
import com.elroren.iphone.camera.ios.icamera.ui.screen.libraries.OpenSourceLibsFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.privacyPolicy.PrivacyPolicyFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StartScreensTest {
    /**
     * market: link for this package, expected from the rate row, the item_ad menu row and a
     * five-star rating.
     */
    private val storeLink get() = "market://details?id=${app.packageName}"

    @Before
    fun reset() = resetAdLayer()

    /**
     * The start button stays disabled until the checkbox is ticked; a second launch going straight
     * to home shows the acceptance outlives the first activity.
     */
    @Test
    fun privacyPolicyGatesHomeUntilAccepted() {
        val first = launchMain()
        assertEquals(R.id.privacyPolicyFragment, first.destination)
        with(PrivacyPolicyFragmentBinding.bind(first.screen<PrivacyPolicyFragment>().requireView())) {
            privacyPolicyText.performClick()
            assertEquals(AppRater.instance.privacyPolicyUrl, nextStarted().dataString)
            assertFalse(startButton.isEnabled)
            privacyPolicyCheckBox.performClick()
            assertTrue(startButton.isEnabled)
            startButton.performClick()
        }
        idle()
        assertEquals(R.id.homeFragment, first.destination)
        assertEquals(R.id.homeFragment, launchMain().destination)
    }

    /**
     * Each row's intent is checked right after its click; the share row's ACTION_SEND sits inside
     * the started intent's EXTRA_INTENT, and its text ends with the package name. The licence list
     * must have one row per notice from a fresh LicensesViewModel, and the first row's dialog
     * loads that notice's name into its WebView.
     */
    @Test
    fun settingsRowsSendTheirIntentsAndListTheLicences() {
        acceptPrivacy()
        val activity = launchMain()
        activity.home().settingsButton.performClick()
        idle()
        with(SettingsFragmentBinding.bind(activity.screen<SettingsFragment>().requireView())) {
            assertTrue(textVersionApp.text.contains(BuildConfig.VERSION_NAME))
            layoutPrivacyPolicy.performClick()
            assertEquals(AppRater.instance.privacyPolicyUrl, nextStarted().dataString)
            layoutRateForUs.performClick()
            assertEquals(storeLink, nextStarted().dataString)
            layoutShareToYourFriends.performClick()
            val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.packageName))
            layoutFeedback.performClick()
            assertEquals("mailto:" + AppRater.instance.feedbackEmail, nextStarted().dataString)
            layoutOpenSourceLicenses.performClick()
        }
        idle()
        val list = OpenSourceLibsFragmentBinding.bind(activity.screen<OpenSourceLibsFragment>().requireView()).openSourceLibsList
        val notices = LicensesViewModel().getNotices()
        assertEquals(notices.size, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val page = findWebView(dialog.window!!.decorView)!!
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains(notices[0].name))
    }

    /**
     * Camera and storage are granted up front so no permission prompt holds up navigation. After
     * each control any showing dialog is dismissed, the destination is checked and then popped
     * back to home before the next control; filters and beauty lead to the camera like the camera
     * button, edit to the collection, and collage to the photo selector.
     */
    @Test
    fun homeButtonsAndMenuLeadWhereHomeSays() {
        acceptPrivacy()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launchMain()
        activity.clickMenu(R.id.item_ad)
        assertEquals(storeLink, nextStarted().dataString)
        activity.home().settingsButton.performClick()
        idle()
        assertEquals(R.id.settingsFragment, activity.destination)
        activity.navHost.navController.popBackStack()
        idle()
        val leads = listOf(
            R.id.button_camera to R.id.cameraFragment, R.id.item_filters to R.id.cameraFragment,
            R.id.item_beauty to R.id.cameraFragment, R.id.item_gallery to R.id.collectionFragment,
            R.id.item_edit to R.id.collectionFragment, R.id.item_collage to R.id.photoSelectorFragment
        )
        for ((control, target) in leads) {
            if (control == R.id.button_camera) activity.home().cameraButton.performClick() else activity.clickMenu(control)
            idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss() // an interstitial, when one was loaded
            idle()
            assertEquals(target, activity.destination)
            activity.navHost.navController.popBackStack()
            idle()
        }
    }

    /**
     * Rating 3 stars shows a thanks toast, starts no activity and finishes; the next launch then
     * gets the exit dialog instead. Clearing "has_rate_app" in the "ConfigManager" preferences
     * brings the rating dialog back: 5 stars opens the store link, and closing the dialog finishes
     * the activity and removes the fragment tagged "RattingDialogFragment".
     */
    @Test
    fun backOnHomeAsksForARatingUntilRatedThenOffersExit() {
        acceptPrivacy()
        var activity = launchMain()
        activity.pressBack()
        activity.rate(3)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)

        activity = launchMain()
        activity.pressBack()
        val exit = activity.supportFragmentManager.findFragmentByTag("ExitAppDialogFragment") as DialogFragment
        exit.requireView().findViewById<View>(ViewIds.closeButton)!!.performClick()
        assertTrue(activity.isFinishing)

        app.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE).edit().putBoolean("has_rate_app", false).commit()
        activity = launchMain()
        activity.pressBack()
        activity.rate(5)
        assertEquals(storeLink, nextStarted().dataString)
        assertTrue(activity.isFinishing)

        app.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE).edit().putBoolean("has_rate_app", false).commit()
        activity = launchMain()
        activity.pressBack()
        ratingDialog(activity).requireView().findViewById<View>(ViewIds.closeButton)!!.performClick()
        assertTrue(activity.isFinishing)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("RattingDialogFragment"))
    }

    /**
     * Idling after the back press lets pending fragment transactions run before a dialog is looked
     * up by tag.
     */
    private fun MainActivity.pressBack() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun ratingDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("RattingDialogFragment") as DialogFragment

    /**
     * Only children tagged "rate" count as stars, in layout order, so stars = 3 clicks the third
     * of them.
     */
    private fun MainActivity.rate(stars: Int) {
        val row = ratingDialog(this).requireView().findViewById<ViewGroup>(ViewIds.ratingStars)!!
        (0 until row.childCount).map(row::getChildAt).filter { it.tag == "rate" }[stars - 1].performClick()
        idle()
    }

    private fun MainActivity.home() = FragmentHome2Binding.bind(screen<HomeFragment>().requireView())

    /**
     * menu_home is inflated into a throwaway PopupMenu's menu only to find the item's index, which
     * is then used as the list position, so this relies on the list showing items in menu order;
     * scrolling first lays the row out so its holder can be found.
     */
    private fun MainActivity.clickMenu(itemId: Int) {
        val list: RecyclerView = home().menuRecyclerView
        val menu = PopupMenu(this, list).menu.also { menuInflater.inflate(R.menu.menu_home, it) }
        val position = (0 until menu.size()).first { menu.getItem(it).itemId == itemId }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Searches the view tree depth first and returns the first WebView met, or null if there is
     * none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
