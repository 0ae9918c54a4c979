/*
 * Inflates the dialog_select_main_project layout and binds its root and six child views, including
 * two buttons and a RecyclerView, to final fields. bind resolves the ids in a fixed order and
 * throws naming the first that has no view. When all are found, it casts the root to
 * RoundConstraintLayout and passes everything to the constructor. Both inflate overloads return
 * only through bind.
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
import com.xz.common.view.superview.SuperButton;

public final class DialogSelectMainProjectBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, cast to RoundConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final SuperButton confirmButton;

  /**
   * Bound from R.id.secondaryButton.
   */
  @NonNull
  public final SuperButton cancelButton;

  @NonNull
  public final View divider;

  /**
   * Bound from R.id.itemList.
   */
  @NonNull
  public final RecyclerView projectList;

  /**
   * Bound from R.id.projectTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Stores the views as given; lookups and checks happen only in bind.
   */
  public DialogSelectMainProjectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SuperButton confirmButton, @NonNull SuperButton cancelButton, @NonNull View divider,
      @NonNull RecyclerView projectList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.projectList = projectList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMainProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMainProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params for the root, while false defers attaching to the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_select_main_project, parent, false);
    // A true attachToRoot requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMainProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup and falls through to the throw; the return is the
    // only normal exit.
    missingId: {
      id = R.id.confirmButton;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      // Example: if the layout lacks secondaryButton, the break keeps id = R.id.secondaryButton
      // and the message names that id, not cancelButton.
      SuperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.projectTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded; a root of another type
      // throws ClassCastException.
      return new DialogSelectMainProjectBinding((RoundConstraintLayout) rootView, confirmButton,
          cancelButton, divider, projectList, titleText, subtitleText);
    }
    // getResourceName converts the failed int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
