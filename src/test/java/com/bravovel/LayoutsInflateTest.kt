/*
 * Checks under Robolectric that each generated binding class in the databinding package inflates
 * its layout without throwing. It finds the classes on disk next to ActivityMainBinding and calls
 * each one's static three-argument inflate by reflection.
 */
package com.bravovel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    /** Every binding class inflates its layout: the views it looks up exist with the types it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The directory comes from one known class file's URI. File(URI) accepts only file URIs,
        // so this needs the test classes loaded from a directory, not a jar.
        val dir = File(ClassLoader.getSystemResource("com/bravovel/databinding/ActivityMainBinding.class").toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { "com.bravovel.databinding." + it.removeSuffix(".class") }
        // Classes with no three-parameter inflate are skipped. Each failure becomes a "name:
        // cause" line.
        val failures = bindings.mapNotNull { name ->
            val inflate = Class.forName(name).methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 } ?: return@mapNotNull null
            // Each layout inflates into a throwaway FrameLayout with attachToParent false.
            // Method.invoke wraps what inflate throws in InvocationTargetException, so its cause
            // is reported when present.
            runCatching { inflate.invoke(null, LayoutInflater.from(activity), FrameLayout(activity) as ViewGroup, false) }
                .exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // A minimum count makes a scan that finds almost no classes fail instead of passing with
        // no failures.
        assertTrue(bindings.size >= 95)
        assertEquals(emptyList<String>(), failures)
    }
}
