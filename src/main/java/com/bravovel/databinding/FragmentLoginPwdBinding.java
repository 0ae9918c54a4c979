/*
 * Gives typed access to the fragment_login_pwd layout's ConstraintLayout root and ten children:
 * two plain views, four text views, a SuperButton, an image view, a ClearableEditText and a
 * PwdEditText. inflate creates the layout and forwards its root to bind. bind checks the children
 * one by one in a fixed order and either returns a fully filled instance or throws on the first
 * one that is absent.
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
import com.xz.common.view.edittext.PwdEditText;
import com.xz.common.view.superview.SuperButton;

/**
 * Seven lookups here use the same ID numbers that FragmentLoginCodeBinding searches for (both
 * dividers, the button, clearIcon, phoneInput, registerTipText and titleText), so loginButton here
 * and submitButton there are found under one ID.
 */
public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView forgetPwdText;

  @NonNull
  public final SuperButton loginButton;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final ClearableEditText phoneInput;

  /**
   * Typed as PwdEditText, unlike phoneInput, so the view found under its ID must be that class or
   * the cast in bind fails.
   */
  @NonNull
  public final PwdEditText passwordInput;

  @NonNull
  public final AppCompatTextView registerTipText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Argument order follows the field order above and matches the call at the end of bind; several
   * parameters share a type, so a swap would still compile.
   */
  public FragmentLoginPwdBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull AppCompatTextView forgetPwdText, @NonNull SuperButton loginButton,
      @NonNull AppCompatImageView clearIcon, @NonNull ClearableEditText phoneInput,
      @NonNull PwdEditText passwordInput, @NonNull AppCompatTextView registerTipText,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.forgetPwdText = forgetPwdText;
    this.loginButton = loginButton;
    this.clearIcon = clearIcon;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.registerTipText = registerTipText;
    this.phoneText = phoneText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root; when attachToParent is
    // true, the root is added to parent by hand next.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on an early exit, the exception names the view that was
    // not found.
    int id;
    missingId: {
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

      id = 2131296599;
      AppCompatTextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdText == null) {
        break missingId;
      }

      id = 2131296717;
      SuperButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      // The password field is the seventh lookup; if it is missing, the six views before it have
      // already been found and the three after it are never searched.
      id = 2131296914;
      PwdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131297127;
      AppCompatTextView registerTipText = ViewBindings.findChildViewById(rootView, id);
      if (registerTipText == null) {
        break missingId;
      }

      id = 2131297133;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131297179;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new FragmentLoginPwdBinding((ConstraintLayout) rootView, bottomDivider, topDivider,
          forgetPwdText, loginButton, clearIcon, phoneInput, passwordInput, registerTipText,
          phoneText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying the resource name
    // of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
