/*
 * Binds a time wheel layout: a LinearLayout root with wheels and labels for hour, minute and
 * second, plus a meridiem wheel. inflate creates the tree and passes it to bind, which looks up
 * seven children in a fixed order and throws naming the first one that is absent. The minute wheel
 * is a general WheelView, while the hour, second and meridiem wheels use the number wheel type.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.bravovel.R;

public final class ViewWheelPickerTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final NumberWheelView hourWheel;

  @NonNull
  public final NumberWheelView meridiemWheel;

  @NonNull
  public final TextView minuteLabel;

  /**
   * Declared and looked up as the general WheelView type rather than NumberWheelView, so code
   * reading this field works with that type.
   */
  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final NumberWheelView secondWheel;

  /**
   * Constructor order is hour label and wheel, then minute wheel before minute label, second wheel
   * before second label, then the meridiem wheel, which differs from the field declarations.
   */
  public ViewWheelPickerTimeBinding(@NonNull LinearLayout root, @NonNull TextView hourLabel,
      @NonNull NumberWheelView hourWheel, @NonNull WheelView minuteWheel,
      @NonNull TextView minuteLabel, @NonNull NumberWheelView secondWheel,
      @NonNull TextView secondLabel, @NonNull NumberWheelView meridiemWheel) {
    this.root = root;
    this.hourLabel = hourLabel;
    this.hourWheel = hourWheel;
    this.meridiemWheel = meridiemWheel;
    this.minuteLabel = minuteLabel;
    this.minuteWheel = minuteWheel;
    this.secondLabel = secondLabel;
    this.secondWheel = secondWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_wheel_picker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelPickerTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order matches the constructor: hourLabel, hourWheel, minuteWheel, minuteLabel,
      // secondWheel, secondLabel, meridiemWheel, so a layout missing both minuteLabel and
      // meridiemWheel reports minuteLabel.
      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hourWheel;
      NumberWheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minuteWheel;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.minuteLabel;
      TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.secondWheel;
      NumberWheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.meridiemWheel;
      NumberWheelView meridiemWheel = ViewBindings.findChildViewById(rootView, id);
      if (meridiemWheel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout and otherwise throws
      // ClassCastException.
      return new ViewWheelPickerTimeBinding((LinearLayout) rootView, hourLabel, hourWheel,
          minuteWheel, minuteLabel, secondWheel, secondLabel, meridiemWheel);
    }
    // id is the last one assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
