/*
 * Binds the dialog_pick_image layout: three option text views under a RoundLinearLayout root, the
 * only file here whose root is a linear layout. The inflate overloads build the tree and call
 * bind. bind resolves each option by id in order and throws on the first one missing.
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
import com.xz.common.view.round.RoundLinearLayout;

public final class DialogPickImageBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView option1Text;

  /**
   * Filled from the view with id cancelAction, not from an id named after the field, unlike the
   * other two options.
   */
  @NonNull
  public final AppCompatTextView option2Text;

  @NonNull
  public final AppCompatTextView option3Text;

  public DialogPickImageBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView option1Text, @NonNull AppCompatTextView option2Text,
      @NonNull AppCompatTextView option3Text) {
    this.rootView = rootView;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. The attachToParent check then calls
    // addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Options are looked up first to third, and a null result breaks to the error with that
    // option's id. For example, if the cancelAction view is missing, the message names
    // cancelAction, not option2Text.
    missingId: {
      id = R.id.option1Text;
      AppCompatTextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      // The second option's id is cancelAction, and the view must be an AppCompatTextView to match
      // the declared type.
      id = R.id.cancelAction;
      AppCompatTextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.option3Text;
      AppCompatTextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root; the RoundConstraintLayout roots used by the
      // other dialogs would fail here.
      return new DialogPickImageBinding((RoundLinearLayout) rootView, option1Text, option2Text,
          option3Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
