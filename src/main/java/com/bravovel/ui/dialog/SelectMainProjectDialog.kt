/*
 * Shows a centred dialog listing categories, where the user has to pick one and confirm it; the
 * back key and outside touches cannot close it, only the cancel button. The list and callback come
 * in through the constructor. Tapping a row records that item's orderId and enables the confirm
 * button. Confirm passes the orderId to the callback but does not dismiss the dialog, so closing
 * it is left to the caller.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSelectMainProjectBinding
import com.bravovel.entity.CategoryItem
import com.bravovel.ui.adapter.SelectMainProjectAdapter
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce

class SelectMainProjectDialog(
    private val list: List<CategoryItem> = emptyList(),
    private val confirmCallback: ((orderId: Int) -> Unit)? = null,
) : MyBaseDialogFragment<EmptyViewModel, DialogSelectMainProjectBinding>() {

    /**
     * Holds -1 until the first tap, which is also the step that enables the confirm button.
     */
    private var selectedOrderId: Int = -1
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        val recyclerView = mBinding.projectList
        recyclerView.disableChangeAnimation()
        val adapter = SelectMainProjectAdapter(-1)
        adapter.setList(list)
        adapter.setOnItemClickListener { _, _, position ->
            selectedOrderId = adapter.getItem(position).orderId
            adapter.setSelectedPosition(position)
            mBinding.confirmButton.setEnabled(true)
        }
        recyclerView.adapter = adapter
        mBinding.cancelButton.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            confirmCallback?.invoke(selectedOrderId)
        }
    }

    /**
     * isCancelable is cleared along with the base class's outside-touch and back-key flags, so
     * only the cancel button can close the dialog.
     */
    override fun setDialogStyle() {
        mDialogWidthRate = 0.8f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.CENTER
        mCancelOutside = false
        mKeycodeBack = false
        isCancelable = false
    }

}
