/*
 * Binds the item_timing_effect_set layout, rooted in a RoundConstraintLayout, to eleven child
 * views: four RoundTextView buttons, title, label, value and unit texts, an icon, an enable check
 * box and a WatchEditText. inflate creates the tree and calls bind. bind looks up every child in a
 * fixed order and throws on the first one it cannot find, so a holder only exists when all eleven
 * were found. Several fields take their view from an id with a different name, noted at each of
 * those fields.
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

public final class ItemTimingEffectSetBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView firstButton;

  /**
   * Filled from the view with id nameText, which must be a RoundTextView.
   */
  @NonNull
  public final RoundTextView secondButton;

  /**
   * Filled from the view with id effectTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the view with id itemIcon.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RoundTextView thirdButton;

  @NonNull
  public final RoundTextView fourthButton;

  /**
   * Filled from the view with id effectLabelText.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatCheckBox enableCheckBox;

  /**
   * Filled from the view with id settingValueText.
   */
  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  /**
   * Filled from the view with id effectInputEdit.
   */
  @NonNull
  public final WatchEditText inputEdit;

  /**
   * bind passes the eleven views by position in exactly this order; several parameters share a
   * type, so swapping two of the same type would still compile but wire the wrong views to the
   * fields.
   */
  public ItemTimingEffectSetBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView firstButton, @NonNull RoundTextView secondButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull RoundTextView thirdButton, @NonNull RoundTextView fourthButton,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatCheckBox enableCheckBox,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView unitText,
      @NonNull WatchEditText inputEdit) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.labelText = labelText;
    this.enableCheckBox = enableCheckBox;
    this.valueText = valueText;
    this.unitText = unitText;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching happens through
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timing_effect_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingEffectSetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if the first five children are found and fourthButton is
    // absent, id equals R.id.fourthButton at the break and the message names it.
    missingId: {
      id = R.id.firstButton;
      RoundTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      RoundTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.effectTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      RoundTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      RoundTextView fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.effectLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.enableCheckBox;
      AppCompatCheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.settingValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.effectInputEdit;
      WatchEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // after all eleven child lookups pass.
      return new ItemTimingEffectSetBinding((RoundConstraintLayout) rootView, firstButton,
          secondButton, titleText, iconImage, thirdButton, fourthButton, labelText, enableCheckBox,
          valueText, unitText, inputEdit);
    }
    // Resolves the id held at the break into its resource name, so the exception points at the one
    // view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
