/*
 * Binds the dialog_privacy_policy layout: a title, a content text and a cancel and a confirm
 * button, all under a RoundConstraintLayout root. The inflate overloads create the tree and pass
 * it to bind. bind looks up the four children and returns the filled holder, or throws naming the
 * first one that is absent.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Filled from privacyCancelButton, an id distinct from the cancelButton id the confirm dialogs
   * use.
   */
  @NonNull
  public final SuperButton cancelButton;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Filled from privacyConfirmButton.
   */
  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogPrivacyPolicyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SuperButton cancelButton, @NonNull AppCompatTextView contentText,
      @NonNull SuperButton confirmButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. A true attachToParent then calls addView on
    // parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order here is cancel button, content, confirm button, title. A null from any lookup
    // breaks to the error with id still set to that lookup, so when several views are absent the
    // earliest one in this order is reported.
    missingId: {
      // The button ids carry a privacy prefix, so this layout does not satisfy the plain
      // cancelButton and confirmButton lookups, and they do not satisfy these.
      id = R.id.privacyCancelButton;
      SuperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.privacyConfirmButton;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws a ClassCastException.
      return new DialogPrivacyPolicyBinding((RoundConstraintLayout) rootView, cancelButton,
          contentText, confirmButton, titleText);
    }
    // Gives the failing id its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
