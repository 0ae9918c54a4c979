/*
 * Shows a bottom sheet listing categories, highlighting the entry whose orderId matches
 * preselectedOrderId. The caller sets the public properties before the view is built. Tapping a
 * row moves the highlight. subtitleText passes the selected list position, not an orderId, to
 * selectCallback and closes. titleText closes without a callback. searchText calls captureCallback
 * and then closes.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSelectProjectBinding
import com.bravovel.entity.CategoryItem
import com.bravovel.ui.adapter.SelectProjectAdapter
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce

class SelectProjectDialog() : MyBaseDialogFragment<EmptyViewModel, DialogSelectProjectBinding>() {
    var projects: ArrayList<CategoryItem>? = null
    var preselectedOrderId: Int = -1
    var confirmVisible: Boolean = true
    private var selectedPosition: Int = -1
    var selectCallback: (position: Int) -> Unit = {}
    var captureCallback: () -> Unit = {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 找到预选 orderId 对应的位置
        projects?.let { disposeList ->
            run breaking@{
                disposeList.forEachIndexed { index, categoryItem ->
                    if (categoryItem.orderId == preselectedOrderId) {
                        selectedPosition = index
                        return@breaking
                    }
                }
            }
        }
        // The adapter receives the found position up front, so the preselected row is highlighted
        // from the first layout.
        val adapter = SelectProjectAdapter(selectedPosition)
        adapter.setList(projects)
        adapter.setOnItemClickListener { adapterView, _, position ->
            selectedPosition = position
            adapter.setSelectedPosition(position)
        }
        val recyclerView = mBinding.projectList
        recyclerView.disableChangeAnimation()
        recyclerView.adapter = adapter
        val searchText = mBinding.searchText
        // confirmVisible controls only whether searchText is shown.
        searchText.visibility  = if(confirmVisible) View.VISIBLE else View.GONE
        searchText.setOnClickListenerWithDebounce {
            captureCallback()
            dismiss()
        }
        mBinding.titleText.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.subtitleText.setOnClickListenerWithDebounce {
            // Reports -1 when nothing was preselected or tapped.
            selectCallback(selectedPosition)
            dismiss()
        }
    }

    override fun setDialogStyle() {
        mAnimType = 3
        mDialogWidthRate = 1f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.BOTTOM
        mCancelOutside = true
    }

}
