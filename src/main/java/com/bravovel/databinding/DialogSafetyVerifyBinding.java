/*
 * Inflates the dialog_safety_verify layout and binds its root and nine child views, each found by
 * id, to final fields. bind checks the ids in a fixed order and throws with the name of the first
 * one not found. Only after all ids are found does it cast the root to RoundConstraintLayout and
 * call the constructor. Both inflate overloads go through bind, so every instance they return has
 * all fields set.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;
import com.xz.common.view.tablayout.CommonTabLayout;

public final class DialogSafetyVerifyBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, cast to RoundConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Bound from R.id.secondaryButton, not from an id named submitButton.
   */
  @NonNull
  public final SuperButton submitButton;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing itself, yet it is still
   * required here; a missing one throws like any other view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Filled from R.id.verifyTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  /**
   * Found by id as a LinearLayout child; it is not the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Filled from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Assigns the ten views as given, with no checks of its own.
   */
  public DialogSafetyVerifyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull SuperButton submitButton,
      @NonNull Barrier barrier, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatEditText inputEdit, @NonNull AppCompatEditText codeEdit,
      @NonNull LinearLayout contentLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.barrier = barrier;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.codeEdit = codeEdit;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params for the root, while false keeps it detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.dialog_safety_verify, parent, false);
    // A true attachToRoot requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup and skips to the throw; the return is the only
    // normal exit.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      // Example: a layout without secondaryButton breaks here with id = R.id.secondaryButton, and
      // the message names secondaryButton, not submitButton.
      SuperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.verifyTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type could throw ClassCastException.
      return new DialogSafetyVerifyBinding((RoundConstraintLayout) rootView, iconImage, submitButton,
          barrier, titleText, inputEdit, codeEdit, contentLayout, tabLayout, messageText);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
