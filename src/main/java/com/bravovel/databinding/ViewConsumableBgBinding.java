/*
 * Wraps an existing view as a binding with no child lookups; bind rejects a null view and getRoot
 * returns the same instance.
 */
package com.bravovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewConsumableBgBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewConsumableBgBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsumableBgBinding bind(@NonNull View rootView) {
    // Fails at bind time, naming the parameter, rather than later in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewConsumableBgBinding(rootView);
  }
}
