/*
 * Builds skin-aware replacements for views during layout inflation, choosing one by the tag name
 * of the element being inflated. A caller first stores the tag with setViewName and the XML
 * attributes with setAttributeSet, then calls createSkinView, which reads both fields and
 * constructs the matching Skin subclass with the context given at construction. Any name without a
 * match, null included, produces null, which the caller can take as a signal to use its normal
 * inflation. The two fields are shared mutable state, so each set-then-create sequence has to
 * finish before the next view's values are stored.
 */
package com.xz.common.uimode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatViewInflater
import com.xz.common.uimode.skinview.custom.SkinAutofitTextView
import com.xz.common.uimode.skinview.custom.SkinCustomScrollTabLayout
import com.xz.common.uimode.skinview.custom.SkinLottieHeader
import com.xz.common.uimode.skinview.custom.SkinRoundConstraintLayout
import com.xz.common.uimode.skinview.custom.SkinRoundTextView
import com.xz.common.uimode.skinview.custom.SkinRoundView
import com.xz.common.uimode.skinview.custom.SkinSmartRefreshLayout
import com.xz.common.uimode.skinview.custom.SkinSuperButton
import com.xz.common.uimode.skinview.native_.SkinAppCompatImageView
import com.xz.common.uimode.skinview.native_.SkinAppCompatTextView
import com.xz.common.uimode.skinview.native_.SkinConstraintLayout
import com.xz.common.uimode.skinview.native_.SkinFrameLayout
import com.xz.common.uimode.skinview.native_.SkinLinearLayout
import com.xz.common.uimode.skinview.native_.SkinNestedScrollView
import com.xz.common.uimode.skinview.native_.SkinRecyclerView
import com.xz.common.uimode.skinview.native_.SkinView

/**
 * Extends AppCompatViewInflater but overrides none of its members here; the skin behaviour comes
 * only from the public methods below.
 */
class CustomViewInflater(private val context: Context) : AppCompatViewInflater() {

    /**
     * Kept until the next setViewName call, so every createSkinView call in between matches
     * against the same name.
     */
    private var viewName: String? = null
    /**
     * Passed unchanged, null included, to whichever Skin constructor is chosen.
     */
    private var attributeSet: AttributeSet? = null

    /**
     * Matching is exact string equality: three framework widgets use bare names ("LinearLayout",
     * "FrameLayout", "View"), while library and AndroidX widgets need their fully qualified names,
     * so "android.widget.LinearLayout" or a short "RecyclerView" falls through to null. Each
     * branch passes the new view and the same name to verifyNotNull before returning it.
     */
    fun createSkinView(): View? {
        // Map the pending view name to its skinnable counterpart; other names give null
        return when (viewName) {
            "com.scwang.smart.refresh.layout.SmartRefreshLayout" -> SkinSmartRefreshLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.round.RoundTextView" -> SkinRoundTextView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.round.RoundView" -> SkinRoundView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.round.RoundConstraintLayout" -> SkinRoundConstraintLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.tablayout.CustomScrollTabLayout" -> SkinCustomScrollTabLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.autofit.AutofitTextView" -> SkinAutofitTextView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.refresh.LottieHeader" -> SkinLottieHeader(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "com.xz.common.view.superview.SuperButton" -> SkinSuperButton(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "LinearLayout" -> SkinLinearLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "FrameLayout" -> SkinFrameLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "androidx.recyclerview.widget.RecyclerView" -> SkinRecyclerView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "androidx.core.widget.NestedScrollView" -> SkinNestedScrollView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "androidx.constraintlayout.widget.ConstraintLayout" -> SkinConstraintLayout(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "androidx.appcompat.widget.AppCompatImageView" -> SkinAppCompatImageView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "androidx.appcompat.widget.AppCompatTextView" -> SkinAppCompatTextView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            "View" -> SkinView(
                context, attributeSet
            ).also { verifyNotNull(it, viewName!!) }

            else -> null
        }

    }

    fun setAttributeSet(attrs: AttributeSet?) {
        this.attributeSet = attrs
    }

    fun setViewName(name: String?) {
        this.viewName = name
    }

    /**
     * Throws IllegalStateException with this class's name and the tag in the message, for example
     * "...asked to inflate view for <View>, but returned null"; a non-null view passes with no
     * effect.
     */
    fun verifyNotNull(view: View?, name: String) {
        if (view == null) {
            throw IllegalStateException(this::class.java.name + " asked to inflate view for <" + name + ">, but returned null")
        }
    }
}
