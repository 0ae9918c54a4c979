/*
 * Wraps the dialog_loading layout, whose only bound view is its ShadowFrameLayout root; no
 * children are looked up. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravovel.R;
import com.xz.common.view.shadow.ShadowFrameLayout;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout rootView;

  public DialogLoadingBinding(@NonNull ShadowFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the one failure reported
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ShadowFrameLayout fails this cast with a ClassCastException.
    return new DialogLoadingBinding((ShadowFrameLayout) rootView);
  }
}
