/*
 * Inflates the dialog_select_item layout and binds its root and five child views to final fields:
 * a title, a divider, a RecyclerView and two text views. bind looks each id up in order and throws
 * naming the first one absent. It casts the root to RoundConstraintLayout only once all five are
 * found.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;

public final class DialogSelectItemBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so any view type at this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Filled from R.id.startText.
   */
  @NonNull
  public final AppCompatTextView leftText;

  /**
   * Filled from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView rightText;

  public DialogSelectItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.itemList = itemList;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not turned into params by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
    // A true attachToRoot requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup and jumps to the throw after the block.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemList;
      // The generic result is cast to RecyclerView on assignment; a view of another type at this
      // id throws ClassCastException here instead of the missing-view error.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.startText;
      // Example: without startText in the layout, id stays R.id.startText and the message names
      // startText although the field is leftText.
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups succeed.
      return new DialogSelectItemBinding((RoundConstraintLayout) rootView, titleText, divider,
          itemList, leftText, rightText);
    }
    // Turns the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
