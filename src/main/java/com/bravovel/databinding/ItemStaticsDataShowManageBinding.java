/*
 * Binds the item_statics_data_show_manage layout, whose root must be a ConstraintLayout, to four
 * typed fields: a title text, an icon, a WatchEditText input and an action icon. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each child in a fixed order
 * and either returns the filled holder or throws on the first child it cannot find.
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
import com.xz.common.view.edittext.WatchEditText;

public final class ItemStaticsDataShowManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the view whose id is itemIcon, not from an id named iconImage.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final WatchEditText inputEdit;

  @NonNull
  public final AppCompatImageView actionIcon;

  public ItemStaticsDataShowManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull WatchEditText inputEdit, @NonNull AppCompatImageView actionIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.inputEdit = inputEdit;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticsDataShowManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticsDataShowManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflate call so that addView below attaches the view only when
    // asked; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_statics_data_show_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticsDataShowManageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and goes straight to the
    // exception, so all four views must be present for a holder to exist.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      WatchEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException, and it runs
      // only after all four lookups have succeeded.
      return new ItemStaticsDataShowManageBinding((ConstraintLayout) rootView, titleText, iconImage,
          inputEdit, actionIcon);
    }
    // Because id was set just before the failing lookup, this resolves the name of that exact
    // view, for example inputEdit when title and icon were found but the input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
