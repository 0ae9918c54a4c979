/*
 * Shows a bottom sheet where the user picks one string from a list, laid out as a single column
 * when layoutType is 1, 2 or 4 and as a three-column grid for any other value. The caller fills in
 * the title, items, starting position and callback through the setters, and initView reads them
 * once when the view is built. Tapping a row moves the highlight and updates selectedPosition, but
 * only the right-hand button hands that index to the callback; the left-hand one just closes.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSelectItemBinding
import com.bravovel.ui.adapter.SingleSelectGridAdapter
import com.bravovel.ui.adapter.SingleSelectListAdapter
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.recyclerview.GridItemDecoration
import util.dpToPx

/**
 * layoutType is read only in initView, so it picks both the adapter class and the layout manager,
 * and changing it after the view exists has no effect.
 */
class SelectItemDialog(var layoutType: Int = 0) :
    MyBaseDialogFragment<EmptyViewModel, DialogSelectItemBinding>() {
    private var title: String? = null
    private var items: ArrayList<String>? = null
    /**
     * Starts at 0, so confirming without tapping anything reports index 0 unless
     * setSelectedPosition stored another value.
     */
    private var selectedPosition: Int = 0
    private var selectCallback: (index: Int) -> Unit = {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its items and callback, it
        // closes.
        if (savedInstanceState != null) return dismiss()
        mBinding.titleText.text = title
        mBinding.leftText.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.rightText.setOnClickListenerWithDebounce {
            selectCallback(selectedPosition)
            dismiss()
        }
        // 根据类型选择合适的适配器
        val adapter =
            if (layoutType == 1 || layoutType == 2 || layoutType == 4) {
                SingleSelectListAdapter()
            } else {
                SingleSelectGridAdapter()
            }
        // The listener's first argument is the adapter itself, so the type checks send the
        // highlight call to whichever of the two adapter classes was built.
        adapter.setOnItemClickListener { adapterView, _, position ->
            selectedPosition = position
            if (adapterView is SingleSelectGridAdapter) {
                adapterView.setSelectedPosition(position)
            } else if (adapterView is SingleSelectListAdapter) {
                adapterView.setSelectedPosition(position)
            }
        }
        val recyclerView = mBinding.itemList
        recyclerView.disableChangeAnimation()
        // With clipToPadding off, the last rows can scroll into the bottom padding instead of
        // being cut off at its edge.
        if (layoutType == 1 || layoutType == 2 || layoutType == 4) {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.clipToPadding = false
            recyclerView.setPadding(0, 0, 0, 26.dpToPx())
        } else {
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            recyclerView.clipToPadding = false
            recyclerView.setPaddingRelative(
                16.dpToPx(),
                16.dpToPx(),
                16.dpToPx(),
                32.dpToPx()
            )
            // Grid cells are spaced 12dp apart vertically and 14dp horizontally, and the
            // recycler's own 16dp padding supplies the outer margin.
            recyclerView.addItemDecoration(
                GridItemDecoration.Builder(mContext)
                    .setDividerHeight(12.dpToPx())
                    .setDividerWidth(14.dpToPx())
                    .setDividerColorRes(com.xz.lib.appresources.R.color.c_FFFFFF)
                    .setIncludeEdge(false)
                    .build()
            )
        }
        recyclerView.adapter = adapter
        adapter.setList(items)
        // Runs after setList so the starting highlight is placed in a filled list.
        if (adapter is SingleSelectGridAdapter) {
            adapter.setSelectedPosition(selectedPosition)
        } else if (adapter is SingleSelectListAdapter) {
            adapter.setSelectedPosition(selectedPosition)
        }
    }

    /**
     * Anchors the sheet at the bottom at full width behind a half-strength dim, and lets a touch
     * outside close it.
     */
    override fun setDialogStyle() {
        mAnimType = 3
        mDialogWidthRate = 1f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.BOTTOM
        mCancelOutside = true
    }

    /**
     * These setters only store values, so they must be called before the view is built; calling
     * them afterwards does not refresh what is shown.
     */
    fun setTitle(title: String?) { this.title = title }
    fun setItems(items: ArrayList<String>?) { this.items = items }
    fun setSelectedPosition(position: Int) { selectedPosition = position }
    fun setSelectCallback(callback: (index: Int) -> Unit) { selectCallback = callback }

    companion object

}
