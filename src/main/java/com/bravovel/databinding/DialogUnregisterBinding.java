/*
 * Exposes the dialog_unregister layout as typed fields: a title, confirm and cancel buttons, an
 * input field, a content LinearLayout and two text views, all under a rounded root. inflate builds
 * the tree and delegates to bind, which resolves seven children in a fixed order. The constructor
 * only stores what bind found, so any instance holds non-null views from one tree.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogUnregisterBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final SuperButton cancelButton;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Declared as a plain LinearLayout. findChildViewById returns its type by generic inference, so
   * a view of another type with content_layout as its id throws ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  /**
   * This field is taken from third_text_view, while firstTextView comes from
   * unregister_first_text_view.
   */
  @NonNull
  public final AppCompatTextView secondTextView;

  public DialogUnregisterBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull SuperButton confirmButton,
      @NonNull SuperButton cancelButton, @NonNull AppCompatEditText inputEditText,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputEditText = inputEditText;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_unregister, parent, false);
    // The inflater never attaches the view itself. When attachToParent is true, the parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogUnregisterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order shown. For example, if input_edit_text and content_layout are
    // both missing, the break happens at input_edit_text and only that id is reported.
    missingId: {
      id = R.id.unregister_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      SuperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.unregister_first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. titleView, firstTextView and
      // secondTextView are all AppCompatTextView, as are the two SuperButton values, so a swap
      // would compile yet bind the wrong views.
      return new DialogUnregisterBinding((RoundConstraintLayout) rootView, titleView, confirmButton,
          cancelButton, inputEditText, contentLayout, firstTextView, secondTextView);
    }
    // The message carries the resource name of the first id that failed, not the whole list of
    // missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
