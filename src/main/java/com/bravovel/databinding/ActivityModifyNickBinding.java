/*
 * Binds a nickname-editing screen: a clearable text field, a save button and an included toolbar.
 * inflate builds the layout and calls bind, which finds the field, the button and the toolbar by
 * ID in that order, wraps the toolbar view in its own binding, and returns the holder or throws
 * naming the first missing ID.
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

import com.xz.common.view.edittext.ClearableEditText;
import com.xz.common.view.superview.SuperButton;

public final class ActivityModifyNickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText nickEditText;

  @NonNull
  public final SuperButton saveButton;

  /**
   * Held as a ViewToolbarBinding, so the toolbar's children are reached through it, not by new
   * lookups on the root.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  public ActivityModifyNickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText nickEditText, @NonNull SuperButton saveButton,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nickEditText = nickEditText;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = 2131296807;
      // A null result sends control out of the labelled block with id still naming this view.
      ClearableEditText nickEditText = ViewBindings.findChildViewById(rootView, id);
      if (nickEditText == null) {
        break missingId;
      }

      id = 2131296955;
      SuperButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131297140;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built only after its view was found, so ViewToolbarBinding.bind
      // never receives null here.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityModifyNickBinding((ConstraintLayout) rootView, nickEditText, saveButton,
          binding_toolbar);
    }
    // getResourceName maps the failed integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
