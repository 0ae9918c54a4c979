// Stand-in for the unserved QR-scan library (com.yzq.zxinglibrary): only the members this app calls, doing the real work.
package com.yzq.zxinglibrary.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import camera.ScanCameraManager
import com.yzq.zxinglibrary.bean.ZxingConfig

/** Darkens the preview outside the scan frame, draws the frame's corners, a moving scan line and the hint. */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val density = resources.displayMetrics.density
    private var cameraManager: ScanCameraManager? = null
    private var config: ZxingConfig? = null
    private var animator: ValueAnimator? = null
    private var scanLineFraction = 0f

    fun setCameraManager(cameraManager: ScanCameraManager) {
        this.cameraManager = cameraManager
    }

    fun setZxingConfig(config: ZxingConfig) {
        this.config = config
    }

    fun drawViewfinder() {
        invalidate()
    }

    fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        val frame = cameraManager?.getFramingRect(width, height) ?: return
        paint.style = Paint.Style.FILL
        paint.color = MASK_COLOR
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)

        paint.color = FRAME_COLOR
        val length = 20 * density
        val thick = 4 * density
        val l = frame.left.toFloat(); val t = frame.top.toFloat(); val r = frame.right.toFloat(); val b = frame.bottom.toFloat()
        canvas.drawRect(l, t, l + length, t + thick, paint); canvas.drawRect(l, t, l + thick, t + length, paint)
        canvas.drawRect(r - length, t, r, t + thick, paint); canvas.drawRect(r - thick, t, r, t + length, paint)
        canvas.drawRect(l, b - thick, l + length, b, paint); canvas.drawRect(l, b - length, l + thick, b, paint)
        canvas.drawRect(r - length, b - thick, r, b, paint); canvas.drawRect(r - thick, b - length, r, b, paint)

        val lineY = t + (b - t) * scanLineFraction
        canvas.drawRect(l + thick, lineY, r - thick, lineY + 2 * density, paint)

        config?.text?.let { canvas.drawText(it, width / 2f, b + 32 * density, textPaint) }

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    scanLineFraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MASK_COLOR = 0x60000000
        const val FRAME_COLOR = 0xFF1AAD19.toInt()
    }
}
