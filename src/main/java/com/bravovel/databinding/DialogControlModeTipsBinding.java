/*
 * Binds the dialog_control_mode_tips layout: four text views and one button under a
 * RoundConstraintLayout root. Both inflate overloads create the tree and defer to bind. bind
 * resolves each child by id and either builds the holder or throws naming the first absent view.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogControlModeTipsBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Comes from R.id.text_1; text2 to text4 come from text_2 to text_4 in the same way.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * Comes from R.id.okButton, not from an id named confirmButton.
   */
  @NonNull
  public final SuperButton confirmButton;

  public DialogControlModeTipsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull SuperButton confirmButton) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlModeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlModeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the check below, which calls addView on parent and so needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_control_mode_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlModeTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The five lookups run in order, and any null breaks straight to the error with id still
    // naming that lookup. For example, a layout with text_3 and okButton both missing reports
    // text_3 and never searches for okButton.
    missingId: {
      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The OK button's id is okButton, stored in the field confirmButton.
      id = R.id.okButton;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Succeeds only when the root is a RoundConstraintLayout; otherwise the cast throws a
      // ClassCastException.
      return new DialogControlModeTipsBinding((RoundConstraintLayout) rootView, text1, text2, text3,
          text4, confirmButton);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
