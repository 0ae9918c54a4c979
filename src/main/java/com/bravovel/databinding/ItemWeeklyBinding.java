/*
 * Wraps the item_weekly layout, rooted in a RoundConstraintLayout, exposing three day texts, a
 * divider and a status text. inflate builds the tree and passes it to bind. bind finds each child
 * by the id of the same name, in the order the fields are declared, and throws on the first one
 * missing.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;

public final class ItemWeeklyBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayOneText;

  @NonNull
  public final AppCompatTextView dayTwoText;

  @NonNull
  public final AppCompatTextView dayThreeText;

  /**
   * Typed as plain View, so any widget class carrying the dividerView id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView statusText;

  public ItemWeeklyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView dayOneText, @NonNull AppCompatTextView dayTwoText,
      @NonNull AppCompatTextView dayThreeText, @NonNull View dividerView,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.dayOneText = dayOneText;
    this.dayTwoText = dayTwoText;
    this.dayThreeText = dayThreeText;
    this.dividerView = dividerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters to the inflater; the attach itself is the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so if dayOneText and dayTwoText are found but dayThreeText is not,
    // id is R.id.dayThreeText at the break and the message names it.
    missingId: {
      id = R.id.dayOneText;
      AppCompatTextView dayOneText = ViewBindings.findChildViewById(rootView, id);
      if (dayOneText == null) {
        break missingId;
      }

      id = R.id.dayTwoText;
      AppCompatTextView dayTwoText = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoText == null) {
        break missingId;
      }

      id = R.id.dayThreeText;
      AppCompatTextView dayThreeText = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // RoundConstraintLayout throws ClassCastException here.
      return new ItemWeeklyBinding((RoundConstraintLayout) rootView, dayOneText, dayTwoText,
          dayThreeText, dividerView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
