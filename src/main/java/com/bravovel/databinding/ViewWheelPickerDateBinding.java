/*
 * Binds a date wheel layout: a LinearLayout root holding a number wheel and a text label for each
 * of day, month and year. The inflate overloads create the tree and pass it to bind. bind looks up
 * the six children in day, month, year order, label before wheel, and throws on the first one that
 * is missing. The constructor and the fields pair each label with its wheel.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.bravovel.R;

public final class ViewWheelPickerDateBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final NumberWheelView dayWheel;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final NumberWheelView monthWheel;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final NumberWheelView yearWheel;

  public ViewWheelPickerDateBinding(@NonNull LinearLayout root, @NonNull TextView dayLabel,
      @NonNull NumberWheelView dayWheel, @NonNull TextView monthLabel,
      @NonNull NumberWheelView monthWheel, @NonNull TextView yearLabel,
      @NonNull NumberWheelView yearWheel) {
    this.root = root;
    this.dayLabel = dayLabel;
    this.dayWheel = dayWheel;
    this.monthLabel = monthLabel;
    this.monthWheel = monthWheel;
    this.yearLabel = yearLabel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWheelPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the flag below, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_wheel_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelPickerDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // For each unit the label is checked before its wheel, so a layout missing both dayLabel and
      // dayWheel reports dayLabel.
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.dayWheel;
      NumberWheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.monthLabel;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      NumberWheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      NumberWheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ViewWheelPickerDateBinding((LinearLayout) rootView, dayLabel, dayWheel, monthLabel,
          monthWheel, yearLabel, yearWheel);
    }
    // The message names the resource, using the id held at the point of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
