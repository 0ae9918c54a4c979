/*
 * Holds the single label of the item_sub_device_select layout, whose root must be a FrameLayout.
 * inflate creates the view tree, and bind checks for the label and throws when it is absent.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

public final class ItemSubDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  public ItemSubDeviceSelectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null the inflater has no parent to build layout parameters from, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubDeviceSelectBinding bind(@NonNull View rootView) {
    // With only one required child, id can only be R.id.labelText when the exception below is
    // reached.
    int id;
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast runs after the label lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemSubDeviceSelectBinding((FrameLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
