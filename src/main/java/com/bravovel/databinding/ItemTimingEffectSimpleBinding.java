/*
 * Exposes the name, value and unit texts of the item_timing_effect_simple layout, whose root must
 * be a ConstraintLayout. The inflate overloads build the tree and call bind. bind requires each of
 * the three texts and throws naming the first one it cannot find.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

public final class ItemTimingEffectSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Filled from the view with id effectValueText.
   */
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Filled from the view with id timeText, not from an id named unitText.
   */
  @NonNull
  public final AppCompatTextView unitText;

  public ItemTimingEffectSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingEffectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingEffectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching; addView below
    // attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_timing_effect_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingEffectSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so with nameText present and effectValueText absent the
    // break leaves id at R.id.effectValueText and the message names it.
    missingId: {
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.effectValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The cast of the root runs only after all three texts are found; a differently typed root
      // throws ClassCastException here.
      return new ItemTimingEffectSimpleBinding((ConstraintLayout) rootView, nameText, valueText,
          unitText);
    }
    // The message gives the resource name of the first missing view, in the order name, value,
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
