/*
 * Binds one condition row of the item_condition_effect_set layout under a rounded root. The row
 * has three text views, an icon, a checkbox, five rounded buttons and two WatchEditText inputs.
 * inflate produces the row unattached, adds it to parent when asked, and gives it to bind. bind
 * resolves all twelve children by id in order, casts the root, and builds a holder with final
 * fields. Many ids also appear in ItemAlarmSetBinding, including label_text, icon_image,
 * enable_check_box, the three option buttons and value_input. As a result, the same id feeds
 * differently named fields in the two bindings. A missing child raises NullPointerException naming
 * its id.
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

public final class ItemConditionEffectSetBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView conditionLabelText;

  /**
   * conditionFirstButton and conditionSecondButton have their own condition_ ids, while the third
   * to fifth buttons come from the generic option ids.
   */
  @NonNull
  public final RoundTextView conditionFirstButton;

  @NonNull
  public final AppCompatTextView conditionValueText;

  @NonNull
  public final AppCompatImageView conditionIconImage;

  @NonNull
  public final RoundTextView conditionSecondButton;

  @NonNull
  public final AppCompatTextView conditionUnitText;

  @NonNull
  public final AppCompatCheckBox conditionEnableCheckBox;

  @NonNull
  public final RoundTextView conditionThirdButton;

  @NonNull
  public final RoundTextView conditionFourthButton;

  @NonNull
  public final RoundTextView conditionFifthButton;

  /**
   * Read from value_input, which fills alarmLimitInput in ItemAlarmSetBinding. Only
   * conditionSecondInput has a condition-specific id.
   */
  @NonNull
  public final WatchEditText conditionFirstInput;

  @NonNull
  public final WatchEditText conditionSecondInput;

  /**
   * Receives the root and twelve children in field order and stores them without checks. bind is
   * the path that guarantees none of them is missing.
   */
  public ItemConditionEffectSetBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView conditionLabelText, @NonNull RoundTextView conditionFirstButton,
      @NonNull AppCompatTextView conditionValueText, @NonNull AppCompatImageView conditionIconImage,
      @NonNull RoundTextView conditionSecondButton, @NonNull AppCompatTextView conditionUnitText,
      @NonNull AppCompatCheckBox conditionEnableCheckBox,
      @NonNull RoundTextView conditionThirdButton, @NonNull RoundTextView conditionFourthButton,
      @NonNull RoundTextView conditionFifthButton, @NonNull WatchEditText conditionFirstInput,
      @NonNull WatchEditText conditionSecondInput) {
    this.rootView = rootView;
    this.conditionLabelText = conditionLabelText;
    this.conditionFirstButton = conditionFirstButton;
    this.conditionValueText = conditionValueText;
    this.conditionIconImage = conditionIconImage;
    this.conditionSecondButton = conditionSecondButton;
    this.conditionUnitText = conditionUnitText;
    this.conditionEnableCheckBox = conditionEnableCheckBox;
    this.conditionThirdButton = conditionThirdButton;
    this.conditionFourthButton = conditionFourthButton;
    this.conditionFifthButton = conditionFifthButton;
    this.conditionFirstInput = conditionFirstInput;
    this.conditionSecondInput = conditionSecondInput;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row's root, with parent used only for layout
    // params. The addView after it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_condition_effect_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionEffectSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The search runs only under rootView, so a generic id like label_text resolves to a view
      // inside this row.
      id = R.id.label_text;
      AppCompatTextView conditionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (conditionLabelText == null) {
        break missingId;
      }

      id = R.id.condition_first_button;
      RoundTextView conditionFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionFirstButton == null) {
        break missingId;
      }

      id = R.id.condition_value_text;
      AppCompatTextView conditionValueText = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView conditionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (conditionIconImage == null) {
        break missingId;
      }

      id = R.id.condition_second_button;
      RoundTextView conditionSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionSecondButton == null) {
        break missingId;
      }

      id = R.id.condition_unit_text;
      AppCompatTextView conditionUnitText = ViewBindings.findChildViewById(rootView, id);
      if (conditionUnitText == null) {
        break missingId;
      }

      id = R.id.enable_check_box;
      AppCompatCheckBox conditionEnableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (conditionEnableCheckBox == null) {
        break missingId;
      }

      // The third to fifth buttons read first_option_button, second_option_button and
      // third_option_button, two places behind their field names; for example,
      // conditionFifthButton comes from third_option_button.
      id = R.id.first_option_button;
      RoundTextView conditionThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionThirdButton == null) {
        break missingId;
      }

      id = R.id.second_option_button;
      RoundTextView conditionFourthButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionFourthButton == null) {
        break missingId;
      }

      id = R.id.third_option_button;
      RoundTextView conditionFifthButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionFifthButton == null) {
        break missingId;
      }

      id = R.id.value_input;
      WatchEditText conditionFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (conditionFirstInput == null) {
        break missingId;
      }

      // Last lookup. Because id is set here, a missing second input yields a message ending in
      // condition_second_input.
      id = R.id.condition_second_input;
      WatchEditText conditionSecondInput = ViewBindings.findChildViewById(rootView, id);
      if (conditionSecondInput == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is cast unchecked, so a root other than
      // RoundConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ItemConditionEffectSetBinding((RoundConstraintLayout) rootView, conditionLabelText,
          conditionFirstButton, conditionValueText, conditionIconImage, conditionSecondButton,
          conditionUnitText, conditionEnableCheckBox, conditionThirdButton, conditionFourthButton,
          conditionFifthButton, conditionFirstInput, conditionSecondInput);
    }
    // id holds the failing lookup's id, and getResourceName expands it to the package:type/name
    // text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
