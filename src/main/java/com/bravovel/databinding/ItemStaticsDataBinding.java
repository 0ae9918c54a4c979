/*
 * Wraps the views of the item_statics_data layout so callers reach the title, value and icon
 * widgets through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind can also be called on a view inflated elsewhere. bind looks
 * up each required child by id and builds the holder. The root must be a RoundConstraintLayout,
 * and containerLayout ends up as the same object as rootView.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;

public final class ItemStaticsDataBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the same instance as rootView, because bind casts the root into both slots instead of
   * looking up a child for it.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  public ItemStaticsDataBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatImageView iconImage, @NonNull RoundConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it;
    // attaching is left false here and done by addView below, which throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_statics_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticsDataBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break names the view that was
    // missing: with titleText found but valueText absent, id is R.id.valueText and the message
    // names that view.
    int id;
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root of any other type throws
      // ClassCastException after all three children were found.
      RoundConstraintLayout containerLayout = (RoundConstraintLayout) rootView;

      return new ItemStaticsDataBinding((RoundConstraintLayout) rootView, titleText, valueText,
          iconImage, containerLayout);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
