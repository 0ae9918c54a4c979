/*
 * Custom frame that inflates a settings icon and a grid of realtime control readings. The icon's
 * debounced click invokes setUnit, and setVisible shows or hides the icon. setData picks the
 * column count and hands the list to the adapter. reset removes the children and runs initView
 * again, which inflates new views and creates a fresh adapter, so earlier data is dropped.
 */
package com.bravovel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovel.R
import com.bravovel.entity.ControlDataItem
import com.bravovel.ui.adapter.RealtimeDataAdapter
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.recyclerview.GridItemDecoration
import util.ColorUtils

class RealtimeDataView : FrameLayout {

    private lateinit var setAciv: AppCompatImageView
    private lateinit var rv: RecyclerView
    private lateinit var realtimeDataAdapter: RealtimeDataAdapter

    var setUnit: (() -> Unit)? = null
    /**
     * Every constructor runs initView, so setAciv is already assigned when this setter is used on
     * a constructed view.
     */
    var setVisible: Boolean = false
        set(value) {
            field = value
            setAciv.visibility = if (value) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_realtime_data, this).run {
            setAciv = findViewById(R.id.set_aciv)
            rv = findViewById(R.id.recycler_view)
        }
        // In the layout editor only the views are looked up. realtimeDataAdapter then stays
        // uninitialized there.
        if (!isInEditMode) {
            setAciv.setOnClickListenerWithDebounce { this.setUnit?.invoke() }
            rv.disableChangeAnimation()
            // Adds a transparent 20dp divider between grid cells and none along the outer edges.
            rv.addItemDecoration(GridItemDecoration.Builder(rv.context)
                .setDividerHeight(ColorUtils.dp2px(20))
                .setDividerColorRes(R.color.transparent)
                .setIncludeEdge(false)
                .build())
            realtimeDataAdapter = RealtimeDataAdapter()
            rv.adapter = realtimeDataAdapter
        }
    }

    fun reset() {
        removeAllViews()
        initView()
    }

    fun setData(list: MutableList<ControlDataItem>) {
        // The layout manager is cast to GridLayoutManager, so the layout must supply one. If there
        // is none, only the list is updated. For example, one item fills a whole row, while four
        // items lay out as three plus one.
        if (list.size == 1) {
            rv.layoutManager?.apply {
                (this as GridLayoutManager).setSpanCount(1)
            }
        } else {
            rv.layoutManager?.apply {
                (this as GridLayoutManager).setSpanCount(3)
            }
        }
        realtimeDataAdapter.setList(list)
    }
}
