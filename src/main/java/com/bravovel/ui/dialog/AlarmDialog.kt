/*
 * Shows a modal alarm card with four texts and one button, and passes the button press to a
 * DialogCallback. Callers set the texts and the listener through the setters before showing it,
 * because initView copies them into the views only once.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogAlarmBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce

class AlarmDialog: MyBaseDialogFragment<EmptyViewModel, DialogAlarmBinding>() {

    private var title: String? = null
    private var content: String? = null
    private var detail: String? = null
    private var time: String? = null
    private var dialogClickListener: DialogCallback? = null

    fun getDialogClickListener(): DialogCallback? {
        return dialogClickListener
    }

    fun setDetail(value: String?) {
        this.detail = value
    }

    fun setContent(value: String?) {
        this.content= value
    }

    fun setTime(value: String?) {
        this.time= value
    }

    fun setTitle(value: String?) {
        this.title= value
    }

    /**
     * Texts are read only here, so a setter called after the view exists changes nothing on
     * screen.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.autofitText.text = title
        mBinding.textView2.text = content
        mBinding.textView1.text = detail
        mBinding.textView3.text = time

        // The press only hands this dialog to onDismissed. Nothing in this class dismisses it, so
        // closing is left to the callback.
        mBinding.button.setOnClickListenerWithDebounce {
            getDialogClickListener()?.onDismissed(this@AlarmDialog)
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.64f)
        setMDialogHeightRate(0.0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        // Together with setCancelable(false), neither Back nor a touch outside closes the card.
        setMCancelOutside(false)
        setMKeycodeBack(false)
        setCancelable(false)
    }

    fun setOnDialogClickListener(listener: DialogCallback?) {
        dialogClickListener = listener
    }
}
