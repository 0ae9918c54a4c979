/*
 * Holds the tab titles and one inflated tab view per title in a LinearLayout inside the scroll
 * view, and draws dividers, an underline and the indicator for the current tab in onDraw.
 * setTabData rebuilds the titles and views. The currentTab setter and tab clicks restyle the tabs
 * through updateTabSelection, scroll the current tab to the middle and notify the listener. The
 * indicator does not slide: each onDraw places it from the current tab's bounds.
 */
package com.xz.common.view.tablayout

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
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.xz.common.R
import com.xz.common.view.tablayout.listener.OnTabSelectListener

/**
 * Scrollable row of text tabs (each from layout_tab) with an indicator (underline, triangle or
 * block) under the current tab, an underline and dividers, styled by the tl_* attributes. The
 * current tab is scrolled into the middle when it changes.
 */
open class SimpleScrollTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private val titles = ArrayList<String>()
    private var listener: OnTabSelectListener? = null
    /**
     * Index of the selected tab. setTabData resets it to 0 when it falls past the new title count.
     */
    private var current = 0

    /**
     * 1 draws a triangle, 2 draws a block, and any other value takes the bar branch in onDraw.
     */
    private val indicatorStyle: Int
    private val indicatorColor: Int
    /**
     * For style 2, a negative value (the default) means the block fills the height minus the top
     * and bottom margins.
     */
    private val indicatorHeight: Float
    /**
     * A negative value spans the whole tab. A value of 0 or more gives a centred width, for styles
     * other than 2.
     */
    private val indicatorWidth: Float
    private val indicatorCornerRadius: Float
    private val indicatorMarginLeft: Float
    private val indicatorMarginTop: Float
    private val indicatorMarginRight: Float
    private val indicatorMarginBottom: Float
    private val indicatorGravity: Int
    private val indicatorWidthEqualTitle: Boolean
    private val underlineColor: Int
    private val underlineHeight: Float
    private val underlineGravity: Int
    private val dividerColor: Int
    private val dividerWidth: Float
    private val dividerPadding: Float
    private val tabPadding: Float
    private val tabSpaceEqual: Boolean
    private val tabWidth: Float
    private val textSize: Float
    private val textSelectColor: Int
    private val textUnselectColor: Int
    /**
     * 0 means never bold, 1 means bold only on the selected tab, and 2 means bold on every tab.
     */
    private val textBold: Int
    private val textAllCaps: Boolean
    private val isSingleLine: Boolean

    private val indicatorRect = Rect()
    private val indicatorDrawable = GradientDrawable()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()

    init {
        // The tab row is stretched to the viewport width when its tabs are narrower, so
        // equal-space tabs can fill it.
        isFillViewport = true
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        isHorizontalScrollBarEnabled = false
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleScrollTabLayout)
        indicatorStyle = ta.getInt(R.styleable.SimpleScrollTabLayout_tl_indicator_style, 0)
        // indicatorStyle is read first because later defaults depend on it.
        indicatorColor = ta.getColor(R.styleable.SimpleScrollTabLayout_tl_indicator_color, if (indicatorStyle == 2) 0xff4B6A87.toInt() else 0xffffffff.toInt())
        indicatorHeight = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_height,
            density * if (indicatorStyle == 1) 4f else if (indicatorStyle == 2) -1f else 2f)
        indicatorWidth = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_width, density * if (indicatorStyle == 1) 10f else -1f)
        indicatorCornerRadius = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_corner_radius, if (indicatorStyle == 2) -1f else 0f)
        indicatorMarginLeft = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_margin_left, 0f)
        indicatorMarginTop = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_margin_top, density * if (indicatorStyle == 2) 7f else 0f)
        indicatorMarginRight = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_margin_right, 0f)
        indicatorMarginBottom = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_indicator_margin_bottom, density * if (indicatorStyle == 2) 7f else 0f)
        indicatorGravity = ta.getInt(R.styleable.SimpleScrollTabLayout_tl_indicator_gravity, Gravity.BOTTOM)
        indicatorWidthEqualTitle = ta.getBoolean(R.styleable.SimpleScrollTabLayout_tl_indicator_width_equal_title, false)
        underlineColor = ta.getColor(R.styleable.SimpleScrollTabLayout_tl_underline_color, 0xffffffff.toInt())
        underlineHeight = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_underline_height, 0f)
        underlineGravity = ta.getInt(R.styleable.SimpleScrollTabLayout_tl_underline_gravity, Gravity.BOTTOM)
        dividerColor = ta.getColor(R.styleable.SimpleScrollTabLayout_tl_divider_color, 0xffffffff.toInt())
        dividerWidth = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_divider_width, 0f)
        dividerPadding = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_divider_padding, density * 12f)
        textSize = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_textsize, resources.displayMetrics.scaledDensity * 14f)
        textSelectColor = ta.getColor(R.styleable.SimpleScrollTabLayout_tl_textSelectColor, 0xffffffff.toInt())
        textUnselectColor = ta.getColor(R.styleable.SimpleScrollTabLayout_tl_textUnselectColor, 0xAAffffff.toInt())
        textBold = ta.getInt(R.styleable.SimpleScrollTabLayout_tl_textBold, 0)
        textAllCaps = ta.getBoolean(R.styleable.SimpleScrollTabLayout_tl_textAllCaps, false)
        // By default each tab wraps its title, which suits a scrolling row.
        tabSpaceEqual = ta.getBoolean(R.styleable.SimpleScrollTabLayout_tl_tab_space_equal, false)
        tabWidth = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_tab_width, -1f)
        // The default padding is 0 when tabs share the width or have a fixed width, and 20dp on
        // each side otherwise.
        tabPadding = ta.getDimension(R.styleable.SimpleScrollTabLayout_tl_tab_padding,
            if (tabSpaceEqual || tabWidth > 0) 0f else density * 20f)
        isSingleLine = ta.getBoolean(R.styleable.SimpleScrollTabLayout_tl_is_singleLine, true)
        ta.recycle()
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    var currentTab: Int
        get() = current
        // A set tab is reported as selected even when it was already current (a list reloaded onto tab 0
        // loads that tab's content again); taps on the current tab are reselections.
        set(value) {
            // There is no range check. An index with no child styles no tab as selected, and
            // onDraw then skips the indicator.
            current = value
            updateTabSelection()
            scrollToCurrentTab()
            listener?.onTabSelect(value)
        }

    /**
     * Counts the titles, which match the tab views after setTabData.
     */
    val tabCount: Int
        get() = titles.size

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /**
     * Neither the listener nor a scroll is triggered here; current is kept if it is still in
     * range.
     */
    fun setTabData(titles: Array<String>) {
        this.titles.clear()
        this.titles.addAll(titles)
        tabsContainer.removeAllViews()
        for ((i, title) in titles.withIndex()) {
            // Inflated without a parent; the layout params come from the addView call at the end
            // of the loop.
            val tab = View.inflate(context, R.layout.layout_tab, null)
            tab.findViewById<TextView>(R.id.tv_tab_title).apply {
                text = if (textAllCaps) title.uppercase() else title
                isSingleLine = this@SimpleScrollTabLayout.isSingleLine
                // The size is set once per tab here, since updateTabSelection only changes colour
                // and weight.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            }
            // Badges start hidden on every tab.
            tab.findViewById<View>(R.id.rtv_msg_tip)?.visibility = View.GONE
            tab.setOnClickListener {
                // Tapping another tab goes through the currentTab setter, so it restyles, scrolls
                // and notifies in one place.
                if (current != i) currentTab = i else listener?.onTabReselect(i)
            }
            val lp = when {
                tabSpaceEqual -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                tabWidth > 0 -> LinearLayout.LayoutParams(tabWidth.toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
                else -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab, lp)
        }
        // A shorter title list moves the selection back to the first tab.
        if (current >= titles.size) current = 0
        updateTabSelection()
        invalidate()
    }

    /** Scrolls so the current tab sits in the middle (used after the first fill in right-to-left layouts). */
    fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(current) ?: return
        // Until the pending layout pass runs, child positions are stale. The scroll is therefore
        // posted, and the tab is fetched again by current when the post runs.
        if (tabsContainer.isLayoutRequested) {
            post { tabsContainer.getChildAt(current)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) } }
            return
        }
        // For example, a 1080px view with a 200px tab at 900 scrolls to 900 - 440 = 460, and the
        // scroll view clamps this to its range.
        smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        // Redraws so the indicator moves to the new current tab.
        invalidate()
    }

    private fun updateTabSelection() {
        for (i in 0 until tabsContainer.childCount) {
            val selected = i == current
            tabsContainer.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title).apply {
                setTextColor(if (selected) textSelectColor else textUnselectColor)
                typeface = if (textBold == 2 || (textBold == 1 && selected)) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    /**
     * Draws over the scrolling content, so the indicator scrolls along with its tab.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || titles.isEmpty()) return
        val height = height.toFloat()
        if (dividerWidth > 0) {
            paint.color = dividerColor
            paint.strokeWidth = dividerWidth
            // With n tabs, n - 1 lines are drawn, one at the right edge of every tab except the
            // last.
            for (i in 0 until tabsContainer.childCount - 1) {
                val x = tabsContainer.getChildAt(i).right.toFloat()
                canvas.drawLine(x, dividerPadding, x, height - dividerPadding, paint)
            }
        }
        if (underlineHeight > 0) {
            paint.color = underlineColor
            val top = if (underlineGravity == Gravity.TOP) 0f else height - underlineHeight
            // The underline spans the whole tab row, not only the visible part.
            canvas.drawRect(0f, top, tabsContainer.width.toFloat(), top + underlineHeight, paint)
        }
        // With no child at current, the indicator is skipped after the dividers and underline are
        // drawn.
        val tab = tabsContainer.getChildAt(current) ?: return
        var l = tab.left.toFloat()
        var r = tab.right.toFloat()
        // For example, a 120px tab with a 60px title gives an indicator from l + 30 to l + 90.
        if (indicatorWidthEqualTitle && indicatorStyle == 0) {
            val title = tab.findViewById<TextView>(R.id.tv_tab_title)
            val w = title.paint.measureText(title.text.toString())
            l += (tab.width - w) / 2
            r = l + w
        } else if (indicatorWidth >= 0 && indicatorStyle != 2) {
            l += (tab.width - indicatorWidth) / 2
            r = l + indicatorWidth
        }
        val left = (l + indicatorMarginLeft).toInt()
        val right = (r - indicatorMarginRight).toInt()
        // The colour is set before the branch so styles 0 and 2 share the draw at the end; the
        // triangle uses paint instead.
        indicatorDrawable.setColor(indicatorColor)
        when (indicatorStyle) {
            1 -> {
                paint.color = indicatorColor
                trianglePath.reset()
                // The base lies on the bottom edge, and the apex sits indicatorHeight above the
                // midpoint.
                trianglePath.moveTo(left.toFloat(), height)
                trianglePath.lineTo((left + right) / 2f, height - indicatorHeight)
                trianglePath.lineTo(right.toFloat(), height)
                trianglePath.close()
                canvas.drawPath(trianglePath, paint)
                // The triangle is already drawn, so the shared drawable draw below is skipped.
                return
            }
            2 -> {
                // For example, a 48px view with the 7px default margins gives h = 34 and a pill
                // radius of 17.
                val h = if (indicatorHeight < 0) height - indicatorMarginTop - indicatorMarginBottom else indicatorHeight
                // A non-positive height leaves no block to draw.
                if (h <= 0) return
                indicatorDrawable.cornerRadius = if (indicatorCornerRadius < 0 || indicatorCornerRadius > h / 2) h / 2 else indicatorCornerRadius
                indicatorRect.set(left, indicatorMarginTop.toInt(), right, (indicatorMarginTop + h).toInt())
            }
            else -> {
                if (indicatorHeight <= 0) return
                indicatorDrawable.cornerRadius = indicatorCornerRadius
                // TOP hangs the bar from the top margin. Any other gravity rests it above the
                // bottom margin.
                if (indicatorGravity == Gravity.TOP) indicatorRect.set(left, indicatorMarginTop.toInt(), right, (indicatorMarginTop + indicatorHeight).toInt())
                else indicatorRect.set(left, (height - indicatorHeight - indicatorMarginBottom).toInt(), right, (height - indicatorMarginBottom).toInt())
            }
        }
        // Both the block and the bar styles reach this point with indicatorRect and the radius
        // already set.
        indicatorDrawable.bounds = indicatorRect
        indicatorDrawable.draw(canvas)
    }
}
