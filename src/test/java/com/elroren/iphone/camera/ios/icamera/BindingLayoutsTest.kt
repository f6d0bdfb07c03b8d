/*
 * Finds every view binding class by listing the directory that holds ActivityMainBinding's class
 * file, loads each one by name and binds it to its layout under a real AppCompatActivity. Each
 * class binds into a fresh FrameLayout parent. A failure inside a reflected inflate or bind comes
 * out as an InvocationTargetException, which is turned into a line naming the class, so one run
 * reports every broken binding at once. The count of 42 pins how many binding classes exist, so
 * adding or removing a layout means changing it.
 */
package com.elroren.iphone.camera.ios.icamera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.elroren.iphone.camera.ios.icamera.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class binds its layout: a missing view or a view of another type fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingBindsItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The class file's resource URI gives its location on disk; its parent is the binding
        // package directory.
        val packageDir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val classes = packageDir.list()!!.filter { it.endsWith("Binding.class") }.map {
            Class.forName(ActivityMainBinding::class.java.`package`!!.name + "." + it.removeSuffix(".class"))
        }
        assertEquals(42, classes.size)

        val failures = classes.mapNotNull { type ->
            try {
                bind(type, inflater, FrameLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    private fun bind(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The generated three-argument inflate is static, so it is invoked with a null receiver
        // and attaches the inflated view to the parent.
        val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
        if (inflate != null) {
            return inflate.invoke(null, inflater, parent, true) as ViewBinding
        }
        // Merge layouts and the native-ad view have only bind(View).
        val layoutName = type.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
        // The R.layout field is static and holds the layout id.
        val layout = R.layout::class.java.getField(layoutName).getInt(null)
        val merge = layoutName.startsWith("merge_")
        // A merge layout has no root of its own, so it must be inflated into the parent and bound
        // to it. Any other layout is inflated unattached and bound to its own root.
        val root: View = inflater.inflate(layout, parent, merge)
        return type.getMethod("bind", View::class.java).invoke(null, if (merge) parent else root) as ViewBinding
    }
}
