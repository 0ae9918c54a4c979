package com.bravovel.testing

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * AppUtils.exitApp ends the process with System.exit, which would end the test JVM. With
 * `@Config(shadows = [AppExit::class], instrumentedPackages = ["com.blankj.utilcode.util"])` it finishes
 * every activity as before and records the exit in [exited] instead.
 */
@Implements(AppUtils::class)
class AppExit {
    companion object {
        @JvmStatic
        var exited = false

        @JvmStatic
        @Implementation
        fun exitApp() {
            ActivityUtils.finishAllActivities()
            exited = true
        }

        @JvmStatic
        @Resetter
        fun reset() {
            exited = false
        }
    }
}
