/*
 * Binds one settings row of the item_alarm_set layout under a rounded root. The row has labels, an
 * icon, a threshold input and a limit input, a checkbox and four rounded buttons, eleven children
 * in total. inflate creates the row without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves every child by id in declaration order and returns the finished
 * holder. Several field names do not match the ids they come from, so the id used in bind, not the
 * field name, tells which layout view a field holds. Any missing child aborts with a
 * NullPointerException naming its id.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.edittext.WatchEditText;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.round.RoundTextView;

public final class ItemAlarmSetBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alarmLabelText;

  @NonNull
  public final AppCompatImageView alarmIconImage;

  /**
   * Bound from first_action_button. Unlike the other three buttons, it has an id of its own rather
   * than one of the option ids.
   */
  @NonNull
  public final RoundTextView firstActionButton;

  @NonNull
  public final AppCompatTextView alarmValueText;

  /**
   * Both input fields are WatchEditText from a separate view package. This one comes from
   * alarm_threshold_input; the other comes from value_input.
   */
  @NonNull
  public final WatchEditText alarmThresholdInput;

  @NonNull
  public final AppCompatTextView alarmUnitText;

  @NonNull
  public final AppCompatCheckBox alarmEnableCheckBox;

  /**
   * The second, third and fourth buttons map to first_option_button, second_option_button and
   * third_option_button, so each field's ordinal is one past its id's.
   */
  @NonNull
  public final RoundTextView secondActionButton;

  @NonNull
  public final RoundTextView thirdActionButton;

  @NonNull
  public final RoundTextView fourthActionButton;

  /**
   * Bound from value_input, the same id constant ItemConditionEffectSetBinding uses for its first
   * input.
   */
  @NonNull
  public final WatchEditText alarmLimitInput;

  /**
   * Takes all twelve views, root included, in field order. It checks none of them, leaving
   * existence checks to bind.
   */
  public ItemAlarmSetBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView alarmLabelText, @NonNull AppCompatImageView alarmIconImage,
      @NonNull RoundTextView firstActionButton, @NonNull AppCompatTextView alarmValueText,
      @NonNull WatchEditText alarmThresholdInput, @NonNull AppCompatTextView alarmUnitText,
      @NonNull AppCompatCheckBox alarmEnableCheckBox, @NonNull RoundTextView secondActionButton,
      @NonNull RoundTextView thirdActionButton, @NonNull RoundTextView fourthActionButton,
      @NonNull WatchEditText alarmLimitInput) {
    this.rootView = rootView;
    this.alarmLabelText = alarmLabelText;
    this.alarmIconImage = alarmIconImage;
    this.firstActionButton = firstActionButton;
    this.alarmValueText = alarmValueText;
    this.alarmThresholdInput = alarmThresholdInput;
    this.alarmUnitText = alarmUnitText;
    this.alarmEnableCheckBox = alarmEnableCheckBox;
    this.secondActionButton = secondActionButton;
    this.thirdActionButton = thirdActionButton;
    this.fourthActionButton = fourthActionButton;
    this.alarmLimitInput = alarmLimitInput;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only provides layout params, and addView below
    // attaches when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_alarm_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // label_text and icon_image are generic ids. They resolve only within this row, since the
      // search starts at rootView.
      id = R.id.label_text;
      AppCompatTextView alarmLabelText = ViewBindings.findChildViewById(rootView, id);
      if (alarmLabelText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView alarmIconImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmIconImage == null) {
        break missingId;
      }

      id = R.id.first_action_button;
      RoundTextView firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.alarm_value_text;
      AppCompatTextView alarmValueText = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueText == null) {
        break missingId;
      }

      id = R.id.alarm_threshold_input;
      WatchEditText alarmThresholdInput = ViewBindings.findChildViewById(rootView, id);
      if (alarmThresholdInput == null) {
        break missingId;
      }

      id = R.id.alarm_unit_text;
      AppCompatTextView alarmUnitText = ViewBindings.findChildViewById(rootView, id);
      if (alarmUnitText == null) {
        break missingId;
      }

      id = R.id.enable_check_box;
      AppCompatCheckBox alarmEnableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alarmEnableCheckBox == null) {
        break missingId;
      }

      // From here the button fields are shifted by one against their ids; for example,
      // thirdActionButton is read from second_option_button.
      id = R.id.first_option_button;
      RoundTextView secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.second_option_button;
      RoundTextView thirdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionButton == null) {
        break missingId;
      }

      id = R.id.third_option_button;
      RoundTextView fourthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionButton == null) {
        break missingId;
      }

      // Checked last: a row lacking both value_input and enable_check_box reports
      // enable_check_box, because that lookup comes earlier.
      id = R.id.value_input;
      WatchEditText alarmLimitInput = ViewBindings.findChildViewById(rootView, id);
      if (alarmLimitInput == null) {
        break missingId;
      }

      return new ItemAlarmSetBinding((RoundConstraintLayout) rootView, alarmLabelText, alarmIconImage,
          firstActionButton, alarmValueText, alarmThresholdInput, alarmUnitText, alarmEnableCheckBox,
          secondActionButton, thirdActionButton, fourthActionButton, alarmLimitInput);
    }
    // Converts the integer id captured by the failing lookup back to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
