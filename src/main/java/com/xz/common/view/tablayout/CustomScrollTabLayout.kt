/*
 * Keeps a row of inflated tab views in step with a ViewPager. setViewPager registers this view as
 * the pager's page-change listener and builds the tabs from the adapter's titles. onPageSelected
 * restyles the tabs and scrolls the new one to the middle. The selected index is never stored
 * here; updateTabStyles reads it from the pager each time, and it notifies the OnTabViewListener
 * about every tab on every pass.
 */
package com.xz.common.view.tablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.xz.common.R

/**
 * Scrollable row of custom tab views (tl_tab_layout, default layout_tab_scroll, each with a
 * tv_tab_title) following a ViewPager: titles come from the pager adapter, a click selects the
 * page, and the selected tab is coloured, scrolled into view and reported to [OnTabViewListener].
 */
open class CustomScrollTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Both callbacks fire for each tab every time updateTabStyles runs, not only when the
     * selection changes, so implementations should tolerate repeats.
     */
    interface OnTabViewListener {
        fun onTabSelect(view: View?)

        fun onTabUnselect(view: View?)
    }

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var tabViewListener: OnTabViewListener? = null
    private val tabLayout: Int
    private val tabMargin: Int
    private val smoothScrollOnClick: Boolean
    private val textAllCaps: Boolean
    private val textBold: Int
    private val textSize: Float
    /**
     * The colour setters only store the value; it takes effect on the next updateTabStyles call.
     */
    private var textSelectColor: Int
    private var textUnselectColor: Int

    init {
        // The tab row is stretched to at least the viewport's width when its tabs are narrower.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollTabLayout)
        tabLayout = ta.getResourceId(R.styleable.CustomScrollTabLayout_tl_tab_layout, R.layout.layout_tab_scroll)
        tabMargin = ta.getDimensionPixelSize(R.styleable.CustomScrollTabLayout_tl_tab_margin, 0)
        smoothScrollOnClick = ta.getBoolean(R.styleable.CustomScrollTabLayout_tl_tab_smothScrollOnClick, true)
        textAllCaps = ta.getBoolean(R.styleable.CustomScrollTabLayout_tl_textAllCaps, false)
        textBold = ta.getInt(R.styleable.CustomScrollTabLayout_tl_textBold, 0)
        textSize = ta.getDimension(R.styleable.CustomScrollTabLayout_tl_textsize, resources.displayMetrics.scaledDensity * 14f)
        textSelectColor = ta.getColor(R.styleable.CustomScrollTabLayout_tl_textSelectColor, 0xffffffff.toInt())
        textUnselectColor = ta.getColor(R.styleable.CustomScrollTabLayout_tl_textUnselectColor, 0xAAffffff.toInt())
        ta.recycle()
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
    }

    fun setTextUnselectColor(color: Int) {
        textUnselectColor = color
    }

    fun setOnTabViewListener(listener: OnTabViewListener?) {
        tabViewListener = listener
    }

    fun setViewPager(vp: ViewPager) {
        // Unregisters from any earlier pager so only one pager drives the tabs.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        vp.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        // Without a pager or an adapter, the tabs stay cleared and nothing is built.
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = View.inflate(context, tabLayout, null)
            val title = adapter.getPageTitle(i)?.toString() ?: ""
            tab.findViewById<TextView>(R.id.tv_tab_title).text = if (textAllCaps) title.uppercase() else title
            // A click only moves the pager; the styling follows through onPageSelected. Clicking
            // the page that is already current therefore changes nothing.
            tab.setOnClickListener { viewPager?.setCurrentItem(i, smoothScrollOnClick) }
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // Margins go between tabs only, never before the first one.
            if (i > 0) lp.marginStart = tabMargin
            tabsContainer.addView(tab, lp)
        }
        updateTabStyles()
    }

    /** Applies the text style and the selected/unselected state to every tab. */
    fun updateTabStyles() {
        val current = viewPager?.currentItem ?: 0
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i)
            val selected = i == current
            tab.findViewById<TextView>(R.id.tv_tab_title).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(if (selected) textSelectColor else textUnselectColor)
                typeface = if (textBold == 2 || (textBold == 1 && selected)) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            if (selected) tabViewListener?.onTabSelect(tab) else tabViewListener?.onTabUnselect(tab)
        }
    }

    override fun onPageSelected(position: Int) {
        updateTabStyles()
        val tab = tabsContainer.getChildAt(position) ?: return
        // Posted so it runs after any pending layout. For example, a 1080px view and a tab at 900
        // that is 200px wide gives a scroll to 900 - 440 = 460; the scroll view clamps this to its
        // range.
        post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
