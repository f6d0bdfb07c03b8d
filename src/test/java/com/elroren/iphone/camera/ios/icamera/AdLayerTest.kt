/*
 * Runs the ad layer against a local HTTP server that answers "/ads_config.json" with whatever
 * config and status hold when the request comes in. serve resets the ad layer, starts the server
 * and points AppRater's default config URL at it; stop shuts the server down and restores the URL
 * and test mode. A test either serves a config for MainActivity to fetch, or sets status to 500 so
 * the fetch fails and writes its config straight into the "ad_management" preference. The checks
 * then follow the saved config into alarms, notifications, interstitial dialogs, banners and
 * app-open ads.
 */
package com.elroren.iphone.camera.ios.icamera

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.common.core.AppRater
import com.elroren.common.ads.AdManager
import com.elroren.common.ads.admob.AppOpenManager
import com.elroren.common.data.NotificationConfig
import com.elroren.common.schedulenotification.AlarmScheduler
import com.elroren.common.schedulenotification.NotificationAlarmReceiver
import com.google.gson.Gson
import com.mopub.mobileads.MoPubView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** The ad layer MainActivity starts, with the remote config served from a local server. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default; the
     * chosen port is read back from server.address in serve.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The handler reads status and config at each request, so a test must set them before anything
     * fetches, which means before launchMain.
     */
    private var status = 200
    private var config = ""
    private val prefs get() = app.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE)

    @Before
    fun serve() {
        resetAdLayer()
        server.createContext("/ads_config.json") { exchange ->
            val body = config.toByteArray()
            // A length of -1 sends headers only, so an empty config yields a bodiless reply. A
            // length of 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppRater.instance.defaultConfigUrl = "http://${server.address.hostString}:${server.address.port}/ads_config.json"
        AppRater.instance.testMode = false
    }

    @After
    fun stop() {
        server.stop(0)
        // When the icamera.config_url property is unset, the URL goes back to an empty string.
        AppRater.instance.defaultConfigUrl = System.getProperty("icamera.config_url", "")
        AppRater.instance.testMode = true
    }

    @Test
    fun fetchedConfigIsSavedAndSchedulesTheReminderThatOpensTheApp() {
        // The served config has version "7", one admob unit and a daily reminder at 9:30.
        config = config(units = """{"first": 1, "next": 1, "units": [{"ad_network": "admob", "ad_unit": "unit-1", "enable": true}]}""", version = "7",
            notification = """, "notification_config": {"hour": 9, "minute": 30, "title": "Come back", "content": "New filters", "interval_in_hour": 24, "enable": true}""")
        launchMain()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The fetch and the scheduling happen after launch, so the test polls the looper until an
        // alarm shows up.
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        // The served text has a space after the colon ("version": "7"), but the match is without
        // one. This shows the stored value is the config written out again, not the raw response
        // body.
        assertTrue(prefs.getString("ad_management", "")!!.contains("\"version\":\"7\""))
        val alarm = alarms.scheduledAlarms.single()
        // interval_in_hour 24 becomes 24 × 3,600,000 = 86,400,000 ms.
        assertEquals(24 * 3_600_000L, alarm.interval)
        assertEquals(NotificationAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        alarms.fireAlarm(alarm)
        idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(111)
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // A changed config reschedules the reminder with its new title.
        AlarmScheduler(app).scheduleAlarm(Gson().fromJson("""{"hour": 9, "title": "New look", "interval_in_hour": 24}""", NotificationConfig::class.java))
        // single() checks that scheduling again replaced the first alarm rather than adding a
        // second one.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
        assertEquals("New look", shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(111).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun afterAFailedFetchInterstitialsFallBackPastUnknownAndFailingUnitsAndKeepTheirInterval() {
        // A 500 makes the fetch fail, so the ad layer has to work from the config saved in the
        // preferences.
        status = 500
        // The three units are an unlisted network, an admob unit with an empty ad_unit, and a
        // usable admob unit-2. With an interval of 5, only the third can end in a dialog.
        prefs.edit().putString("ad_management", config(interval = 5, units = """{"first": 1, "next": 1, "units": [
            {"ad_network": "facebook", "ad_unit": "unit-0", "enable": true}, {"ad_network": "admob", "ad_unit": "", "enable": true}, {"ad_network": "admob", "ad_unit": "unit-2", "enable": true}]}""")).commit()
        val activity = launchMain()
        val ads = AdManager.getInstance(app)
        var finished = 0
        // Each poll asks for an interstitial until one is loaded and shown. Calls made before that
        // may already have run the callback, which is why finished is only captured in before once
        // a dialog is up.
        idleUntil {
            ads.showInterstitial(activity, "full_main_item") { finished++ }
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        val shownAt = System.currentTimeMillis()
        val shown = ShadowDialog.getLatestDialog()
        val before = finished
        shown.dismiss()
        idle()
        // Dismissing the ad runs the callback exactly once.
        assertEquals(before + 1, finished)
        ads.showInterstitial(activity, "full_main_item") { finished++ }
        idle()
        assertEquals(before + 2, finished)
        // A second request right after the dismissal finishes at once and opens no new dialog,
        // because the 5 s interval has not passed.
        assertSame(shown, ShadowDialog.getLatestDialog())
        // This sleeps in real time until 6 s after the ad showed, one second past the interval.
        Thread.sleep(shownAt + 6000 - System.currentTimeMillis()) // the config's interval is 5 s
        ads.showInterstitial(activity, "full_main_item") { finished++ }
        idle()
        assertTrue(ShadowDialog.getLatestDialog() !== shown && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bannerContainerShowsTheFirstEnabledUnit() {
        // The units list has no first/next fields. The first unit is disabled, so the mopub unit
        // is the first enabled one, and the admob unit after it must not be added too.
        status = 500
        prefs.edit().putString("ad_management", config(placement = "banner_gallery", units = """{"units": [{"ad_network": "admob", "ad_unit": "unit-1", "enable": false},
            {"ad_network": "mopub", "ad_unit": "unit-2", "enable": true}, {"ad_network": "admob", "ad_unit": "unit-3", "enable": true}]}""")).commit()
        val activity = launchMain()
        val container = FrameLayout(activity)
        AdManager.getInstance(app).showBanner(activity, container, "banner_gallery")
        idle()
        assertEquals(View.VISIBLE, container.visibility)
        // Exactly one child shows that only one unit was placed in the container.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is MoPubView)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        config = config(placement = "open_app", units = """{"units": [{"ad_network": "admob", "ad_unit": "bars-open", "enable": true}]}""")
        // As StartApp starts the app: the process's start creates this provider before MainActivity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${BuildConfig.APPLICATION_ID}.lifecycle-process")
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Waits until the app-open ad has loaded.
        idleUntil { AppOpenManager.getInstance().isAdAvailable }
        // A loaded ad stays hidden on the first launch; it only appears on a return to the
        // foreground.
        assertNull(ShadowDialog.getLatestDialog())

        fun backgroundAndBack() {
            main.pause().stop()
            // Each leg advances the main looper by a second, so the lifecycle callbacks and the
            // ad's show get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.restart().resume() // restart() starts it too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        backgroundAndBack()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
        assertFalse(ad.isShowing)
        backgroundAndBack() // the dismissed ad ended its show and loaded the next one
        assertTrue(ShadowDialog.getLatestDialog() !== ad && ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Builds a config with one placement. For example, config(units = U) gives {"version": "1",
     * "ads_config": {"enable": true, "interval": 30}, "ad_units": {"full_main_item": U}}. Because
     * notification is appended after the ad_units object, a non-empty value must start with a
     * comma.
     */
    private fun config(units: String, placement: String = "full_main_item", interval: Int = 30, version: String = "1", notification: String = "") =
        """{"version": "$version", "ads_config": {"enable": true, "interval": $interval}, "ad_units": {"$placement": $units}$notification}"""
}
