/*
 * Holds the single SuperButton of the view_add_footer layout, rooted in a ConstraintLayout.
 * inflate builds the tree, and bind finds the button by id addButton, throwing a
 * NullPointerException naming that id when it is absent.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.superview.SuperButton;

public final class ViewAddFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton addButton;

  public ViewAddFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view gets no parent layout
    // parameters and is not attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; addView below attaches only when asked and requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_add_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addButton;
      SuperButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root is cast after the button is found, so a root of the wrong type throws
      // ClassCastException here.
      return new ViewAddFooterBinding((ConstraintLayout) rootView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
