/*
 * Binds the popup_sub_device_select layout, whose root must be a ShadowFrameLayout, to its one
 * RecyclerView. inflate creates the tree, and bind fetches the list and throws when it is absent.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.shadow.ShadowFrameLayout;

public final class PopupSubDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout rootView;

  /**
   * Found under the id deviceList; this holder sets neither adapter nor layout manager on it, so
   * the caller has to.
   */
  @NonNull
  public final RecyclerView deviceList;

  public PopupSubDeviceSelectBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull RecyclerView deviceList) {
    this.rootView = rootView;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters; addView below attaches
    // when asked and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.popup_sub_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      // The root cast runs after the list lookup, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new PopupSubDeviceSelectBinding((ShadowFrameLayout) rootView, deviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
