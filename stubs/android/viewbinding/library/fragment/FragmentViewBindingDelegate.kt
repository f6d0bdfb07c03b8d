// Stand-in for android.viewbinding.library.fragment (the Android ViewBinding delegate library, not served here).
package android.viewbinding.library.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view through the binding class's static bind(View), and keeps the binding
 * while that view lives.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.requireView()
        binding?.let { if (it.root === view) return it }
        @Suppress("UNCHECKED_CAST")
        return (bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T)
            .also { binding = it }
    }
}

inline fun <reified T : ViewBinding> Fragment.viewBinding() =
    FragmentViewBindingDelegate(T::class.java, this)
