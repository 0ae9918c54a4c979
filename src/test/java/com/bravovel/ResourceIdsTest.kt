/*
 * Checks that two named resources of com.bravovel resolve to fixed numeric ids.
 */
package com.bravovel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    @Test
    fun givenIdsKeepTheirValues() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals(0x7f090044, res.getIdentifier("account_acet", "id", "com.bravovel"))
        assertEquals(0x7f12020e, res.getIdentifier("Theme.App", "style", "com.bravovel"))
    }
}
