/*
 * Extension setters, each assigning one style property of any BaseDialogFragment, whatever its
 * type argument. Values pass through unchecked, so the rates, dim amount, gravity and animation
 * type must already be in the range the base class expects.
 */
package com.bravovel.ui.dialog

import com.xz.base.mvvm.BaseDialogFragment

// The dialogs set their style through setM*() calls on BaseDialogFragment's m* properties.
fun BaseDialogFragment<*>.setMAnimType(value: Int) { mAnimType = value }
fun BaseDialogFragment<*>.setMDialogWidthRate(value: Float) { mDialogWidthRate = value }
fun BaseDialogFragment<*>.setMDialogHeightRate(value: Float) { mDialogHeightRate = value }
fun BaseDialogFragment<*>.setMDimAmount(value: Float) { mDimAmount = value }
fun BaseDialogFragment<*>.setMGravity(value: Int) { mGravity = value }
fun BaseDialogFragment<*>.setMCancelOutside(value: Boolean) { mCancelOutside = value }
fun BaseDialogFragment<*>.setMKeycodeBack(value: Boolean) { mKeycodeBack = value }
