/*
 * Binds a toolbar layout: a ConstraintLayout root holding a Toolbar, a title text and a subtitle
 * text that fit their size, a divider view and an action text. The inflate overloads create the
 * view and pass it to bind, and bind finds each child by id in a fixed order and throws on the
 * first one that is absent. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.autofit.AutofitTextView;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Set from the root view itself in bind, so it refers to the same object as root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutofitTextView subtitleText;

  @NonNull
  public final AutofitTextView titleText;

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * signature and not the field list.
   */
  public ViewToolbarBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
      @NonNull AutofitTextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull AutofitTextView subtitleText,
      @NonNull AppCompatTextView actionText) {
    this.root = root;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching follows the caller's flag; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order is toolbar, titleText, divider, subtitleText, actionText, and the exception
      // names the first one that is missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused, so this step can never cause the
      // missing-id exception, but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.subtitleText;
      AutofitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ViewToolbarBinding((ConstraintLayout) rootView, toolbar, titleText, divider,
          contentLayout, subtitleText, actionText);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
