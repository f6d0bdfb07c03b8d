package com.elroren.iphone.camera.ios.icamera

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.common.core.AdInfo
import app.common.core.AppRater
import coil.Coil
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.elroren.common.ads.AdManager
import com.elroren.common.ads.admob.AppOpenManager
import com.elroren.common.data.AdConfigManager
import com.elroren.iphone.camera.ios.icamera.common.preferences.PreferencesStore
import com.elroren.iphone.camera.ios.icamera.databinding.ActivityMainBinding
import d.d.a.adshow.AdDisplay

/**
 * Hosts every screen in nav_host_fragment: the privacy policy until it is accepted, then home.
 * The first start in a process also starts the ad layer.
 */
class MainActivity : AppCompatActivity() {

    interface CaptureListener {
        fun onCapture()
    }

    /**
     * Null hands volume keys back to their default handling.
     */
    private var captureListener: CaptureListener? = null

    fun setCaptureListener(listener: CaptureListener?) {
        captureListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Coil draws the frames of videos (videoFrameMillis) only with its video decoder registered.
        Coil.setImageLoader(ImageLoader.Builder(this).componentRegistry { add(VideoFrameDecoder(applicationContext)) }.build())

        // nav_graph starts at the privacy policy; once it is accepted a fresh start opens home.
        if (savedInstanceState == null && PreferencesStore.getPreferences(application).getBoolean("accepted_privacy_policy", false)) {
            // A recreated activity has its graph and back stack restored by the NavController, so
            // the graph is swapped only on a fresh start.
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            val graph = navController.navInflater.inflate(R.xml.nav_graph)
            // Home becomes the root of the graph, so back from home leaves the activity instead of
            // returning to the policy screen.
            graph.startDestination = R.id.homeFragment
            navController.graph = graph
        }

        // The flag lives in the companion for the whole process, so a rotation or a new
        // MainActivity never starts the ad layer twice. It is set before the call.
        if (!adLayerStarted) {
            adLayerStarted = true
            startAdLayer()
        }
    }

    /**
     * Runs once per process. Nothing here waits on the network: the config fetch preloads the ads
     * when it ends.
     */
    private fun startAdLayer() {
        // Empty MoPub and StartApp keys leave those two networks off.
        val adInfo = AdInfo(FLURRY_KEY, AppRater.instance.isTestMode(), TEST_DEVICE_IDS, "", "")
        // Initialized before the fetch, whose callback reads AdManager.getInstance.
        AdManager.initialize(application, adInfo)
        AdDisplay.startAnalytics(application, adInfo)
        AdConfigManager(application).fetchAndApply(this) {
            val adManager = AdManager.getInstance(application)
            // The array is spread into the vararg; each string is a placement name.
            adManager.preloadInterstitials(this, *INTERSTITIALS)
            adManager.loadAppOpenAd(APP_OPEN, null)
            AppOpenManager.getInstance().registerLifecycleObserver()
        }
    }

    /**
     * A volume key takes a photo while a capture listener is set.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Copied to a local so the null check holds for the call below.
        val listener = captureListener
        if (listener != null && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            listener.onCapture()
            // Returning true consumes the key, so the volume does not change.
            return true
        }
        // Any other key, or any key with no listener set, keeps its default handling.
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Process-wide: cleared only when the process ends.
         */
        private var adLayerStarted = false

        private const val FLURRY_KEY = "ICAMERA_FLURRY_KEY"
        private val TEST_DEVICE_IDS = listOf("B3EEABB8EE11C2BE770B684D95219ECB")
        private const val APP_OPEN = "open_app"
        private val INTERSTITIALS = arrayOf(
            "full_main_item", "full_save_edit_photo", "full_back_home",
            "full_view_photo", "full_save_collage", "full_view_back_photo"
        )
    }
}
