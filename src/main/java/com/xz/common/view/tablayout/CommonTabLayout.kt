/*
 * Builds one inflated tab view per CustomTabEntity inside a LinearLayout child and paints the
 * dividers, the underline and the indicator over those views in onDraw. setTabData or
 * setTabDataSimple fills tabEntities and calls notifyDataSetChanged, which rebuilds the views and
 * then restyles them through updateTabSelection. setCurrentTab and tab clicks move current into
 * last, restyle the tabs, and then either start the animator or just invalidate. While the
 * animator runs, each frame invalidates, and onDraw places the indicator between
 * indicatorBounds(last) and indicatorBounds(current) by the animated fraction. All styling fields
 * are vals read once in init, so the look cannot change after construction.
 */
package com.xz.common.view.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.animation.OvershootInterpolator
import com.xz.common.R
import com.xz.common.view.tablayout.listener.CustomTabEntity
import com.xz.common.view.tablayout.listener.OnTabSelectListener

/**
 * Fixed row of tabs (title and optional icon, from layout_tab_top/left/right/bottom by icon
 * gravity), with an indicator (underline, triangle or block) that slides to the current tab,
 * an underline, dividers between tabs and a dot badge per tab, all styled by the tl_* attributes.
 * Changing the current tab, by a click or by the setters, tells the listener.
 */
open class CommonTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Child index i is always tab i of tabEntities, and every other method relies on that. With
     * tl_is_center the container wraps its content and is centred; otherwise it fills the width.
     */
    private val tabsContainer = LinearLayout(context)
    private val tabEntities = ArrayList<CustomTabEntity>()
    private var listener: OnTabSelectListener? = null
    /**
     * Index of the selected tab. notifyDataSetChanged resets it to 0 when it falls past the new
     * tab count.
     */
    private var current = 0
    /**
     * Tab the indicator slides from. It equals current when no slide is pending, so onDraw then
     * gets current's bounds on both ends of the interpolation.
     */
    private var last = 0

    /**
     * 1 draws a triangle, 2 draws a block, and any other value takes the bar branch in onDraw.
     */
    private val indicatorStyle: Int
    private val indicatorColor: Int
    /**
     * For style 2, a negative value (the default) means the block fills the view height minus the
     * top and bottom indicator margins.
     */
    private val indicatorHeight: Float
    /**
     * A negative value means the indicator spans the whole tab. A value of 0 or more gives a
     * centred indicator of that width, for styles other than 2 only.
     */
    private val indicatorWidth: Float
    /**
     * For style 2, a negative value, or one above half the block height, is clamped to half the
     * height, which gives round ends.
     */
    private val indicatorCornerRadius: Float
    private val indicatorMarginLeft: Float
    private val indicatorMarginTop: Float
    private val indicatorMarginRight: Float
    private val indicatorMarginBottom: Float
    private val indicatorGravity: Int
    private val indicatorAnimEnable: Boolean
    private val indicatorBounceEnable: Boolean
    /**
     * A negative value selects 500 ms with bounce or 250 ms without; see init.
     */
    private val indicatorAnimDuration: Long
    private val indicatorWidthEqualTitle: Boolean
    private val underlineColor: Int
    private val underlineHeight: Float
    private val underlineGravity: Int
    private val dividerColor: Int
    private val dividerWidth: Float
    private val dividerPadding: Float
    private val tabPadding: Float
    /**
     * Takes precedence over tabWidth when tab widths are chosen. Either one also drops the default
     * tab padding to 0.
     */
    private val tabSpaceEqual: Boolean
    private val tabWidth: Float
    private val textSize: Float
    private val textSelectSize: Float
    private val textUnselectSize: Float
    private val textSelectColor: Int
    private val textUnselectColor: Int
    /**
     * 0 means never bold, 1 means bold only on the selected tab, and 2 means bold on every tab.
     */
    private val textBold: Int
    private val textAllCaps: Boolean
    private val iconVisible: Boolean
    private val iconGravity: Int
    private val iconWidth: Float
    private val iconHeight: Float
    private val iconMargin: Float
    private val isSingleLine: Boolean

    private val indicatorRect = Rect()
    private val indicatorDrawable = GradientDrawable()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    private var indicatorLeft = 0f
    private var indicatorRight = 0f
    /**
     * Runs from 0 to 1 as the slide fraction. With bounce, the overshoot interpolator briefly
     * returns values above 1, so the indicator passes its target and then settles back.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    init {
        // FrameLayout skips onDraw unless this flag is cleared, and the indicator, underline and
        // dividers are all drawn there.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        indicatorStyle = ta.getInt(R.styleable.CommonTabLayout_tl_indicator_style, 0)
        // indicatorStyle is read first because the defaults of several later attributes depend on
        // it.
        indicatorColor = ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, if (indicatorStyle == 2) 0xff4B6A87.toInt() else 0xffffffff.toInt())
        // Default height is 4dp for the triangle, -1 (fill) for the block, and 2dp for the bar.
        indicatorHeight = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_height,
            dp(if (indicatorStyle == 1) 4f else if (indicatorStyle == 2) -1f else 2f))
        indicatorWidth = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_width, dp(if (indicatorStyle == 1) 10f else -1f))
        indicatorCornerRadius = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_corner_radius, dp(if (indicatorStyle == 2) -1f else 0f))
        indicatorMarginLeft = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_left, 0f)
        indicatorMarginTop = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_top, dp(if (indicatorStyle == 2) 7f else 0f))
        indicatorMarginRight = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_right, 0f)
        indicatorMarginBottom = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_bottom, dp(if (indicatorStyle == 2) 7f else 0f))
        indicatorGravity = ta.getInt(R.styleable.CommonTabLayout_tl_indicator_gravity, Gravity.BOTTOM)
        indicatorAnimEnable = ta.getBoolean(R.styleable.CommonTabLayout_tl_indicator_anim_enable, true)
        indicatorBounceEnable = ta.getBoolean(R.styleable.CommonTabLayout_tl_indicator_bounce_enable, true)
        indicatorAnimDuration = ta.getInt(R.styleable.CommonTabLayout_tl_indicator_anim_duration, -1).toLong()
        indicatorWidthEqualTitle = ta.getBoolean(R.styleable.CommonTabLayout_tl_indicator_width_equal_title, false)
        underlineColor = ta.getColor(R.styleable.CommonTabLayout_tl_underline_color, 0xffffffff.toInt())
        underlineHeight = ta.getDimension(R.styleable.CommonTabLayout_tl_underline_height, 0f)
        underlineGravity = ta.getInt(R.styleable.CommonTabLayout_tl_underline_gravity, Gravity.BOTTOM)
        dividerColor = ta.getColor(R.styleable.CommonTabLayout_tl_divider_color, 0xffffffff.toInt())
        dividerWidth = ta.getDimension(R.styleable.CommonTabLayout_tl_divider_width, 0f)
        dividerPadding = ta.getDimension(R.styleable.CommonTabLayout_tl_divider_padding, dp(12f))
        textSize = ta.getDimension(R.styleable.CommonTabLayout_tl_textsize, sp(13f))
        // The selected and unselected sizes fall back to tl_textsize when they are not set.
        textSelectSize = ta.getDimension(R.styleable.CommonTabLayout_tl_textSelectSize, textSize)
        textUnselectSize = ta.getDimension(R.styleable.CommonTabLayout_tl_textUnselectSize, textSize)
        textSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, 0xffffffff.toInt())
        textUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, 0xAAffffff.toInt())
        textBold = ta.getInt(R.styleable.CommonTabLayout_tl_textBold, 0)
        textAllCaps = ta.getBoolean(R.styleable.CommonTabLayout_tl_textAllCaps, false)
        iconVisible = ta.getBoolean(R.styleable.CommonTabLayout_tl_iconVisible, true)
        iconGravity = ta.getInt(R.styleable.CommonTabLayout_tl_iconGravity, Gravity.TOP)
        iconWidth = ta.getDimension(R.styleable.CommonTabLayout_tl_iconWidth, 0f)
        iconHeight = ta.getDimension(R.styleable.CommonTabLayout_tl_iconHeight, 0f)
        iconMargin = ta.getDimension(R.styleable.CommonTabLayout_tl_iconMargin, dp(2.5f))
        tabSpaceEqual = ta.getBoolean(R.styleable.CommonTabLayout_tl_tab_space_equal, true)
        tabWidth = ta.getDimension(R.styleable.CommonTabLayout_tl_tab_width, dp(-1f))
        // The default padding is 0 when tabs share the width or have a fixed width; otherwise it
        // is 10dp on each side of the title.
        tabPadding = ta.getDimension(R.styleable.CommonTabLayout_tl_tab_padding,
            if (tabSpaceEqual || tabWidth > 0) dp(0f) else dp(10f))
        isSingleLine = ta.getBoolean(R.styleable.CommonTabLayout_tl_is_singleLine, true)
        // Used only for the container's layout params below, so it is not kept as a field.
        val isCenter = ta.getBoolean(R.styleable.CommonTabLayout_tl_is_center, false)
        ta.recycle()
        addView(tabsContainer, LayoutParams(
            if (isCenter) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
            if (isCenter) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY))
        // For example, with no duration attribute and bounce on, a slide lasts 500 ms.
        animator.duration = if (indicatorAnimDuration < 0) (if (indicatorBounceEnable) 500 else 250) else indicatorAnimDuration
        if (indicatorBounceEnable) animator.interpolator = OvershootInterpolator(1.5f)
        // Each animation frame only invalidates. onDraw reads animatedValue itself, so the
        // indicator position is computed in one place.
        animator.addUpdateListener { invalidate() }
    }

    /**
     * Assigning this property always requests a smooth slide.
     */
    var currentTab: Int
        get() = current
        set(value) = setCurrentTab(value, true)

    /**
     * The entities are copied into tabEntities, so later edits to the caller's list have no effect
     * until setTabData is called again. current is kept if it is still in range.
     */
    fun setTabData(tabEntitys: ArrayList<CustomTabEntity>) {
        tabEntities.clear()
        tabEntities.addAll(tabEntitys)
        notifyDataSetChanged()
    }

    /** Tabs with titles only. */
    fun setTabDataSimple(titles: List<String>) {
        setTabData(ArrayList<CustomTabEntity>(titles.map { TabEntity(it, 0, 0) }))
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /** Moves the indicator to [position] (sliding when [smooth]); a changed tab is reported as selected. */
    fun setCurrentTab(position: Int, smooth: Boolean) {
        val changed = position != current
        last = current
        current = position
        updateTabSelection()
        // Without a slide, a plain redraw is enough because onDraw reads current directly.
        if (smooth && indicatorAnimEnable && changed) animator.start() else invalidate()
        // Only a real change reaches the listener. Setting the same tab again reports nothing, not
        // even a reselect.
        if (changed) listener?.onTabSelect(position)
    }

    /** Shows a dot badge (5dp, coloured by the tab layout's rtv_msg_tip) on tab [position]. */
    fun showBadge(position: Int) {
        // A missing tab or a layout without rtv_msg_tip makes this a no-op. The text is cleared so
        // the badge shows as a bare dot.
        tabsContainer.getChildAt(position)?.findViewById<TextView>(R.id.rtv_msg_tip)?.apply {
            text = ""
            // Assigning layoutParams again, rather than only mutating them, makes the view request
            // a new layout at the new size.
            layoutParams = layoutParams.apply { width = dp(5f).toInt(); height = dp(5f).toInt() }
            visibility = View.VISIBLE
        }
    }

    fun hideBadge(position: Int) {
        tabsContainer.getChildAt(position)?.findViewById<View>(R.id.rtv_msg_tip)?.visibility = View.GONE
    }

    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // iconGravity picks which layout each tab is inflated from. Any gravity not listed,
        // including the default TOP, uses layout_tab_top.
        val layout = when (iconGravity) {
            Gravity.START, Gravity.LEFT -> R.layout.layout_tab_left
            Gravity.END, Gravity.RIGHT -> R.layout.layout_tab_right
            Gravity.BOTTOM -> R.layout.layout_tab_bottom
            else -> R.layout.layout_tab_top
        }
        for ((i, entity) in tabEntities.withIndex()) {
            // Inflated without a parent, so the tab's layout params come only from the addView
            // call at the end of the loop.
            val tab = View.inflate(context, layout, null)
            tab.findViewById<TextView>(R.id.tv_tab_title).apply {
                text = if (textAllCaps) entity.getTabTitle().uppercase() else entity.getTabTitle()
                isSingleLine = this@CommonTabLayout.isSingleLine
                setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            }
            // A rebuild hides every badge, so badges shown with showBadge must be shown again
            // after each rebuild.
            tab.findViewById<View>(R.id.rtv_msg_tip)?.visibility = View.GONE
            tab.findViewById<ImageView>(R.id.iv_tab_icon)?.apply {
                // Only the unselected icon decides whether the icon view is visible;
                // updateTabSelection later swaps in the selected icon.
                val hasIcon = iconVisible && entity.getTabUnselectedIcon() != 0
                visibility = if (hasIcon) View.VISIBLE else View.GONE
                val lp = LinearLayout.LayoutParams(
                    if (iconWidth > 0) iconWidth.toInt() else LinearLayout.LayoutParams.WRAP_CONTENT,
                    if (iconHeight > 0) iconHeight.toInt() else LinearLayout.LayoutParams.WRAP_CONTENT)
                // The margin goes on the side of the icon that faces the title, matching the
                // layout chosen above.
                when (iconGravity) {
                    Gravity.START, Gravity.LEFT -> lp.rightMargin = iconMargin.toInt()
                    Gravity.END, Gravity.RIGHT -> lp.leftMargin = iconMargin.toInt()
                    Gravity.BOTTOM -> lp.topMargin = iconMargin.toInt()
                    else -> lp.bottomMargin = iconMargin.toInt()
                }
                layoutParams = lp
            }
            tab.setOnClickListener {
                // The click compares against current at click time, and i is captured per tab, so
                // tapping the selected tab reports a reselect instead.
                if (current != i) setCurrentTab(i, true) else listener?.onTabReselect(i)
            }
            val lp = when {
                tabSpaceEqual -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                tabWidth > 0 -> LinearLayout.LayoutParams(tabWidth.toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
                else -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab, i, lp)
        }
        // last is synced with current so the first draw after a rebuild shows no slide.
        if (current >= tabEntities.size) current = 0
        last = current
        updateTabSelection()
        invalidate()
    }

    private fun updateTabSelection() {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i)
            val selected = i == current
            tab.findViewById<TextView>(R.id.tv_tab_title).apply {
                setTextColor(if (selected) textSelectColor else textUnselectColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) textSelectSize else textUnselectSize)
                typeface = if (textBold == 2 || (textBold == 1 && selected)) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            // Guards against a child count that differs from tabEntities; such a tab keeps only
            // its text styling.
            val entity = tabEntities.getOrNull(i) ?: continue
            val icon = if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            // A zero icon leaves the image unchanged rather than clearing it.
            if (iconVisible && icon != 0) tab.findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(icon)
        }
    }

    /** Left and right edge of the indicator under tab [i]. */
    private fun indicatorBounds(i: Int): Pair<Float, Float> {
        val tab = tabsContainer.getChildAt(i) ?: return 0f to 0f
        // Tab positions are relative to tabsContainer, while onDraw draws in this view's
        // coordinates, so the container's left offset is added; it is non-zero when tl_is_center
        // centres the container.
        var left = tab.left.toFloat() + tabsContainer.left
        var right = tab.right.toFloat() + tabsContainer.left
        if (indicatorWidthEqualTitle && indicatorStyle == 0) {
            val title = tab.findViewById<TextView>(R.id.tv_tab_title)
            val w = title.paint.measureText(title.text.toString())
            // For example, a 120px tab with a 60px title gives left + 30 and right = left + 60, so
            // the bar matches the text width.
            left += (tab.width - w) / 2
            right = left + w
        } else if (indicatorWidth >= 0 && indicatorStyle != 2) {
            // For example, a 120px tab with a 30px triangle width gives an indicator from left +
            // 45 to left + 75.
            left += (tab.width - indicatorWidth) / 2
            right = left + indicatorWidth
        }
        return left to right
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn without tabs, and nothing is drawn in the layout editor.
        if (isInEditMode || tabEntities.isEmpty()) return
        val height = height.toFloat()
        // dividers
        if (dividerWidth > 0) {
            paint.color = dividerColor
            paint.strokeWidth = dividerWidth
            // With n tabs, n - 1 lines are drawn, each at the right edge of every tab except the
            // last.
            for (i in 0 until tabsContainer.childCount - 1) {
                val x = tabsContainer.left + tabsContainer.getChildAt(i).right.toFloat()
                canvas.drawLine(x, dividerPadding, x, height - dividerPadding, paint)
            }
        }
        // underline
        if (underlineHeight > 0) {
            paint.color = underlineColor
            val top = if (underlineGravity == Gravity.TOP) 0f else height - underlineHeight
            canvas.drawRect(0f, top, width.toFloat(), top + underlineHeight, paint)
        }
        // indicator, between the last and the current tab while the slide runs
        val (fromL, fromR) = indicatorBounds(last)
        val (toL, toR) = indicatorBounds(current)
        // When no slide is running the fraction is 1, so the indicator sits exactly on current.
        val f = if (animator.isRunning) animator.animatedValue as Float else 1f
        // For example, sliding from 0..100 to 200..300 at f = 0.5 gives 100..200.
        indicatorLeft = fromL + (toL - fromL) * f
        indicatorRight = fromR + (toR - fromR) * f
        // The left and right margins inset the indicator inside the tab bounds for every style.
        val left = (indicatorLeft + indicatorMarginLeft).toInt()
        val right = (indicatorRight - indicatorMarginRight).toInt()
        when (indicatorStyle) {
            1 -> {
                paint.color = indicatorColor
                trianglePath.reset()
                // The base lies on the view's bottom edge, and the apex sits indicatorHeight above
                // the midpoint of the base.
                trianglePath.moveTo(left.toFloat(), height)
                trianglePath.lineTo((left + right) / 2f, height - indicatorHeight)
                trianglePath.lineTo(right.toFloat(), height)
                trianglePath.close()
                canvas.drawPath(trianglePath, paint)
            }
            2 -> {
                // For example, a 48px view with the 7px default margins gives h = 34, and the
                // default radius becomes 17.
                val h = if (indicatorHeight < 0) height - indicatorMarginTop - indicatorMarginBottom else indicatorHeight
                if (h > 0) {
                    val radius = if (indicatorCornerRadius < 0 || indicatorCornerRadius > h / 2) h / 2 else indicatorCornerRadius
                    indicatorRect.set(left, indicatorMarginTop.toInt(), right, (indicatorMarginTop + h).toInt())
                    drawIndicator(canvas, radius)
                }
            }
            else -> if (indicatorHeight > 0) {
                // TOP hangs the bar from the top margin. Any other gravity rests it on the bottom,
                // above indicatorMarginBottom.
                if (indicatorGravity == Gravity.TOP) indicatorRect.set(left, indicatorMarginTop.toInt(), right, (indicatorMarginTop + indicatorHeight).toInt())
                else indicatorRect.set(left, (height - indicatorHeight - indicatorMarginBottom).toInt(), right, (height - indicatorMarginBottom).toInt())
                drawIndicator(canvas, indicatorCornerRadius)
            }
        }
    }

    /**
     * Draws whatever indicatorRect holds, so callers must set the rect first.
     */
    private fun drawIndicator(canvas: Canvas, radius: Float) {
        indicatorDrawable.setColor(indicatorColor)
        indicatorDrawable.cornerRadius = radius
        indicatorDrawable.bounds = indicatorRect
        indicatorDrawable.draw(canvas)
    }

    /**
     * dp scales by screen density, and sp by the font-scaled density.
     */
    private fun dp(v: Float) = v * resources.displayMetrics.density
    private fun sp(v: Float) = v * resources.displayMetrics.scaledDensity
}
