/*
 * Gives typed access to the child views of the fragment_login_code layout: eleven children (text
 * views, two ClearableEditText fields, a SuperButton, an image view and two plain views) plus the
 * ConstraintLayout root. Either inflate overload creates the layout and hands its root to bind, or
 * a caller with an existing root calls bind directly. bind resolves every child by ID and
 * constructs the object only when all of them are present, so the non-null fields hold once an
 * instance exists.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.edittext.ClearableEditText;
import com.xz.common.view.superview.SuperButton;

/**
 * Fields are final and set once by the constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView sendCodeText;

  @NonNull
  public final ClearableEditText codeInput;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView loginHintText;

  @NonNull
  public final AppCompatTextView protocolText;

  @NonNull
  public final SuperButton submitButton;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final ClearableEditText phoneInput;

  @NonNull
  public final AppCompatTextView registerTipText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Performs no checks of its own; the non-null promise on each field rests on callers passing
   * views that were found, as bind does.
   */
  public FragmentLoginCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView sendCodeText, @NonNull ClearableEditText codeInput,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull AppCompatTextView loginHintText, @NonNull AppCompatTextView protocolText,
      @NonNull SuperButton submitButton, @NonNull AppCompatImageView clearIcon,
      @NonNull ClearableEditText phoneInput, @NonNull AppCompatTextView registerTipText,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.sendCodeText = sendCodeText;
    this.codeInput = codeInput;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.loginHintText = loginHintText;
    this.protocolText = protocolText;
    this.submitButton = submitButton;
    this.clearIcon = clearIcon;
    this.phoneInput = phoneInput;
    this.registerTipText = registerTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes have no
   * container to be resolved against, and the view is returned detached.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root rather than parent, which
    // bind needs; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a failed lookup throws with the view already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup just attempted, which is what the exception reports when
    // the block is left early.
    int id;
    // Each break skips the rest of the block, including the return, and lands on the throw;
    // lookups stop at the first missing view.
    missingId: {
      id = 2131296372;
      // findChildViewById searches beneath rootView and gives null when no view has the ID; the
      // result is cast to the variable's type, so a view of another class fails here with
      // ClassCastException.
      AppCompatTextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = 2131296455;
      ClearableEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131296540;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131296541;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131296607;
      AppCompatTextView loginHintText = ViewBindings.findChildViewById(rootView, id);
      if (loginHintText == null) {
        break missingId;
      }

      id = 2131296716;
      AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = 2131296717;
      SuperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296718;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131296757;
      ClearableEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131297127;
      AppCompatTextView registerTipText = ViewBindings.findChildViewById(rootView, id);
      if (registerTipText == null) {
        break missingId;
      }

      id = 2131297179;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, sendCodeText, codeInput,
          bottomDivider, topDivider, loginHintText, protocolText, submitButton, clearIcon,
          phoneInput, registerTipText, titleText);
    }
    // getResourceName turns the number into its package:type/entry name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
