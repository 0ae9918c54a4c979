/*
 * Wraps one inflated screen layout in final, typed references to its views, so callers reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind on a view they already inflated. bind looks up each required child in
 * a fixed order and wraps the toolbar child in its own nested binding. It builds the object only
 * when every lookup succeeds; the first missing child ends the search with a NullPointerException
 * that names it.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xz.common.view.edittext.ClearableEditText;
import com.xz.common.view.edittext.PwdEditText;
import com.xz.common.view.superview.SuperButton;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final ClearableEditText clearEditText1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final ClearableEditText clearEditText2;

  @NonNull
  public final PwdEditText pwdEditText1;

  @NonNull
  public final PwdEditText pwdEditText2;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final SuperButton submitButton;

  /**
   * Holds the nested binding built from the toolbar child, not the child view itself, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * Only stores references; bind passes the views in exactly this parameter order.
   */
  public ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView1, @NonNull ClearableEditText clearEditText1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull ClearableEditText clearEditText2, @NonNull PwdEditText pwdEditText1,
      @NonNull PwdEditText pwdEditText2, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull SuperButton submitButton, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.clearEditText1 = clearEditText1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.clearEditText2 = clearEditText2;
    this.pwdEditText1 = pwdEditText1;
    this.pwdEditText2 = pwdEditText2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root get layout parameters that suit it, while false keeps
    // the inflater from attaching it. Attaching happens explicitly below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131492927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the message below can name it.
    int id;
    missingId: {
      id = 2131296325;
      // findChildViewById is generic, so a child with this id but of another view type fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      // break missingId skips the return and goes straight to the exception. For example, if this
      // first lookup fails, id still holds this constant and the message names this child.
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296455;
      ClearableEditText clearEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText1 == null) {
        break missingId;
      }

      id = 2131296456;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296574;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131296858;
      ClearableEditText clearEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText2 == null) {
        break missingId;
      }

      id = 2131296914;
      PwdEditText pwdEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditText1 == null) {
        break missingId;
      }

      id = 2131296915;
      PwdEditText pwdEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditText2 == null) {
        break missingId;
      }

      id = 2131296917;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131296918;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297002;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131297069;
      SuperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297140;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivitySetPwdBinding((ConstraintLayout) rootView, textView1, clearEditText1,
          textView2, textView3, clearEditText2, pwdEditText1, pwdEditText2, textView4, textView5,
          textView6, submitButton, binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
