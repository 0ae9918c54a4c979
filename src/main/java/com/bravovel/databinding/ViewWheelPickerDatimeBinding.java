/*
 * Binds a date-and-time picker layout: a LinearLayout root holding a date wheel layout and a time
 * wheel layout from the app's own picker package. inflate creates the view and hands it to bind.
 * bind finds the date layout first and the time layout second, and throws naming whichever is
 * missing first.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.bravovel.ui.view.picker.MyDateWheelLayout;
import com.bravovel.ui.view.picker.MyTimeWheelLayout;

public final class ViewWheelPickerDatimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyDateWheelLayout dateWheelLayout;

  @NonNull
  public final MyTimeWheelLayout timeWheelLayout;

  public ViewWheelPickerDatimeBinding(@NonNull LinearLayout root,
      @NonNull MyDateWheelLayout dateWheelLayout, @NonNull MyTimeWheelLayout timeWheelLayout) {
    this.root = root;
    this.dateWheelLayout = dateWheelLayout;
    this.timeWheelLayout = timeWheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWheelPickerDatimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelPickerDatimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so adding happens only below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_wheel_picker_datime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelPickerDatimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If both children are absent, only dateWheelLayout is reported because it is checked first.
      id = R.id.dateWheelLayout;
      MyDateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      id = R.id.timeWheelLayout;
      MyTimeWheelLayout timeWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewWheelPickerDatimeBinding((LinearLayout) rootView, dateWheelLayout,
          timeWheelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
