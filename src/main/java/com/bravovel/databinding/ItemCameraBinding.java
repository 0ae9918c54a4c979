/*
 * Binds a small row from the item_camera layout holding an icon and a name. Both inflate and bind
 * end in a single constructor call once both children are found. If either child is missing, bind
 * throws and no binding is made.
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

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIconImage;

  @NonNull
  public final AppCompatTextView cameraNameText;

  /**
   * Keeps the root and the two children exactly as passed, without any lookup.
   */
  public ItemCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraIconImage, @NonNull AppCompatTextView cameraNameText) {
    this.rootView = rootView;
    this.cameraIconImage = cameraIconImage;
    this.cameraNameText = cameraNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A non-null parent only supplies layout params, and the explicit addView
    // attaches when asked, so attachToParent true with a null parent fails on the call below.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.camera_icon_image;
      AppCompatImageView cameraIconImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconImage == null) {
        break missingId;
      }

      // cameraNameText uses the name_text id, the same constant ItemAlarmRecordBinding uses for
      // its status text.
      id = R.id.name_text;
      AppCompatTextView cameraNameText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root other than ConstraintLayout throws
      // ClassCastException here.
      return new ItemCameraBinding((ConstraintLayout) rootView, cameraIconImage, cameraNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
