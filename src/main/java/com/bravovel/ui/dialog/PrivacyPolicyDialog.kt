/*
 * Shows the privacy notice as a centered dialog that can't be dismissed, with two tappable links
 * in its body that open the privacy policy and the user agreement as web pages. Neither button
 * closes the dialog itself. Confirm reports onDismissed and cancel reports onShown through the
 * DialogCallback, and that callback decides what happens next.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravovel.R
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogPrivacyPolicyBinding
import com.bravovel.manager.ActivityNavigator
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import textlink.TextLink
import textlink.TextLinkBuilder
import util.ColorUtils

class PrivacyPolicyDialog : MyBaseDialogFragment<EmptyViewModel, DialogPrivacyPolicyBinding>() {

    /**
     * Can be read publicly but is only assigned through setOnDialogClickListener. While it is
     * null, both buttons do nothing and the dialog stays open.
     */
    var dialogClickListener: DialogCallback? = null
        private set

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Content text with clickable links to the privacy policy and the user agreement
        TextLinkBuilder
            .on(mBinding.contentText)
            .setText(getString(R.string.privacy_policy_content))
            .addLink(TextLink(getString(R.string.xty_privacy_policy)).apply {
                // The normal and highlighted colours are both white and the underline is off, so
                // the link keeps the same look when pressed.
                setTextColor(ColorUtils.getColor(mContext , R.color.white))
                setHighlightedTextColor(ColorUtils.getColor(mContext , R.color.white))
                setUnderlined(false)
                setOnClickListener {

                    // Inside apply, this refers to the TextLink, so the fragment is named
                    // explicitly to reach getString.
                    ActivityNavigator.openWebPage(
                        mContext,
                        this@PrivacyPolicyDialog.getString(R.string.privacy_policy),
                        "https://static.vendor.example/protocol/PrivacyPolicy.html"
                    )
                }
            })
            .addLink(TextLink(getString(R.string.xty_reg_protocol)).apply {
                setTextColor(ColorUtils.getColor(mContext , R.color.white))
                setHighlightedTextColor(ColorUtils.getColor(mContext , R.color.white))
                setUnderlined(false)
                setOnClickListener {
                    ActivityNavigator.openWebPage(
                        mContext,
                        this@PrivacyPolicyDialog.getString(R.string.reg_protocol),
                        "https://static.vendor.example/protocol/UserAgreement.html"
                    )
                }
            }).build()
        // The dialog passes itself to the callback, so the listener can dismiss it after handling
        // the choice.
        mBinding.confirmButton.setOnClickListenerWithDebounce {
            dialogClickListener?.onDismissed(this)
        }
        mBinding.cancelButton.setOnClickListenerWithDebounce {
            dialogClickListener?.onShown(this)
        }
    }

    override fun setDialogStyle() {
        setMDialogWidthRate(0.72f)
        setMDialogHeightRate(0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        setMCancelOutside(false)
        setMKeycodeBack(false)
        setCancelable(false)
    }

    fun setOnDialogClickListener(dialogClickListener: DialogCallback?) {
        this.dialogClickListener = dialogClickListener
    }
}
