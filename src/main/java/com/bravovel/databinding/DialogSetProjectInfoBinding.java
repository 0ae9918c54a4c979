/*
 * Holds typed references into the dialog_set_project_info layout: two SuperButton views, two edit
 * texts, one text view and the rounded root. inflate creates the view tree and passes the root to
 * bind. bind checks the five children in field order, and the first one absent aborts with an
 * exception, so the caller never gets a partly filled binding.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogSetProjectInfoBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final SuperButton firstButton;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final SuperButton secondButton;

  @NonNull
  public final AppCompatEditText secondEditText;

  /**
   * This field is filled from the view with id third_text_view, so the field name does not match
   * the layout id.
   */
  @NonNull
  public final AppCompatTextView textView;

  public DialogSetProjectInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SuperButton firstButton, @NonNull AppCompatEditText firstEditText,
      @NonNull SuperButton secondButton, @NonNull AppCompatEditText secondEditText,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstEditText = firstEditText;
    this.secondButton = secondButton;
    this.secondEditText = secondEditText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand means bind receives the
    // layout's own root. With true, the inflater would return the parent instead. A true
    // attachToParent needs a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_set_project_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogSetProjectInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first_button, first_edit_text, second_button, second_edit_text,
    // third_text_view. If first_button and second_edit_text are both missing, only first_button is
    // reported.
    missingId: {
      id = R.id.first_button;
      SuperButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_button;
      SuperButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The two SuperButton arguments and the two edit-text arguments share types, so swapping
      // them would still compile but would bind the wrong views.
      return new DialogSetProjectInfoBinding((RoundConstraintLayout) rootView, firstButton,
          firstEditText, secondButton, secondEditText, textView);
    }
    // getResourceName turns the int id back into its package:type/entry name. A missing
    // second_edit_text therefore shows up as a message ending in id/second_edit_text rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
