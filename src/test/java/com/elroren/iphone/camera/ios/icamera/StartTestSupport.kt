package com.elroren.iphone.camera.ios.icamera

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.common.preferences.PreferencesStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: Application get() = RuntimeEnvironment.getApplication()

/** Starts MainActivity the way the launcher does, through the manifest's launcher intent. */
fun launchMain(): MainActivity {
    // The manifest must have a launcher activity for this package; otherwise the !! fails before
    // any activity is built.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
}

/**
 * Runs the main-looper tasks due within the next 100 ms and moves Robolectric's clock forward by
 * that much.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Lets the app's background threads (Flurry, the config fetch) run until done() holds. */
fun idleUntil(done: () -> Boolean) {
    // At most 400 rounds with a 50 ms sleep each, so about 20 s of real time before the timeout.
    repeat(400) {
        if (done()) return
        Thread.sleep(50)
        idle()
    }
    throw AssertionError("timed out")
}

/**
 * The ad layer's singletons outlive a test's Application: each test starts them anew. So does
 * ProcessLifecycleOwner, which goes back to where it is before its initializer runs.
 */
fun resetAdLayer() {
    // Static fields are set with a null receiver, and a renamed field fails here with
    // NoSuchFieldException.
    MainActivity::class.java.getDeclaredField("adLayerStarted").apply { isAccessible = true }.setBoolean(null, false)
    AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    val process = ProcessLifecycleOwner.get()
    mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(process))
        .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
}

/** Whether the ad layer holds a loaded interstitial for the placement. */
fun interstitialLoaded(placement: String): Boolean {
    val loader = AdManager::class.java.getDeclaredField("interstitialLoader").apply { isAccessible = true }.get(AdManager.getInstance(app))
    return (loader.javaClass.getDeclaredField("loadedAds").apply { isAccessible = true }.get(loader) as Map<*, *>).containsKey(placement)
}

fun acceptPrivacy() {
    // commit writes synchronously, so the flag is stored before the test goes on.
    PreferencesStore.getPreferences(app).edit().putBoolean("accepted_privacy_policy", true).commit()
}

fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

val MainActivity.destination get() = navHost.navController.currentDestination?.id

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> MainActivity.screen(): T = navHost.childFragmentManager.primaryNavigationFragment as T
