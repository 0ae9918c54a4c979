/*
 * Reports the stages of loading a drawable, on the main thread: start and failure each pass a
 * placeholder, and success passes the loaded result.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableCallback {
    /**
     * 开始加载
     */
    @MainThread
    fun onDrawableLoadStart(placeHolder: Drawable)

    /**
     * 加载失败
     */
    @MainThread
    fun onDrawableLoadFailed(placeHolder: Drawable)

    /**
     * 加载成功
     */
    @MainThread
    fun onDrawableLoadSuccess(result: Drawable)
}
