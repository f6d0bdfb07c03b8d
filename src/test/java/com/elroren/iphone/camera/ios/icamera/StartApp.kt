package com.elroren.iphone.camera.ios.icamera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mediastore.MediaStoreProvider
import java.io.File

/**
 * Starts the app as Android does, from its launcher intent, with the MediaStore stand-in in place
 * and the manifest's ProcessLifecycleOwnerInitializer created (Android creates it when the process
 * starts; Robolectric does not), and writes the screen it shows to target/screens/start.png.
 * Run with `mvn -q test -Dtest=StartApp` (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The authority is the application id plus ".lifecycle-process", the form of the manifest
        // entry.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${BuildConfig.APPLICATION_ID}.lifecycle-process")
        val activity = launchMain()
        val screen = activity.window.decorView
        // 1080 x 1920 px is the 360 x 640 dp of the qualifiers at xxhdpi, 3 px per dp.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Creates target/screens on the first run.
        val file = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
