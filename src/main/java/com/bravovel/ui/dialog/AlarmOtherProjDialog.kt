/*
 * Shows a modal alarm card like the single-button one, with a fifth text for the project and two
 * buttons. Each button passes its press to a different DialogCallback method. The setters must run
 * before the view is built, since initView reads the fields only once.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogAlarmOtherProjBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

class AlarmOtherProjDialog: MyBaseDialogFragment<EmptyViewModel, DialogAlarmOtherProjBinding>() {

    private var title: String? = null
    private var content: String? = null
    private var detail: String? = null
    private var time: String? = null
    private var project: String? = null
    /**
     * The listener is held only in memory. If the system makes the fragment again, it has no
     * listener and the presses do nothing.
     */
    private var dialogClickListener: DialogCallback? = null

    fun getDialogClickListener(): DialogCallback? {
        return dialogClickListener
    }

    fun setTime(value: String?) {
        this.time = value
    }

    fun setDetail(value: String?) {
        this.detail= value
    }

    fun setContent(value: String?) {
        this.content= value
    }

    fun setProject(value: String?) {
        this.project= value
    }

    fun setTitle(value: String?) {
        this.title = value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.autofitText2.text = title
        mBinding.autofitText1.text = content
        mBinding.textView2.text = detail
        mBinding.textView1.text = time
        mBinding.textView3.text = project

        // The first button calls onShown and the second calls onDismissed. The dialog does not
        // dismiss itself in either case.
        mBinding.button1.setOnClickListenerWithDebounce {
            getDialogClickListener()?.onShown(this@AlarmOtherProjDialog)
        }

        mBinding.button2.setOnClickListenerWithDebounce {
            getDialogClickListener()?.onDismissed(this@AlarmOtherProjDialog)
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.64f)
        setMDialogHeightRate(0.0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(false)
        // Back and outside touches do not cancel it, so for the user only the two buttons lead on.
        setCancelable(false)
    }

    fun setOnDialogClickListener(listener: DialogCallback?) {
        dialogClickListener = listener
    }
}
