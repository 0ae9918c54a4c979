/*
 * Inflates the dialog_record_replacement layout and holds typed, final references to its root and
 * fifteen child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind. bind walks a fixed list of ids, stops at the first id with no matching view, and throws
 * with that id's resource name. If every id is found, bind builds the instance through the
 * constructor. The root fills two fields, rootView and contentLayout, and must be a
 * RoundConstraintLayout.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogRecordReplacementBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind passes the cast root view for both.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Bound from R.id.confirmButton, so the layout id differs from this field name; search the
   * layout for confirmButton when changing it.
   */
  @NonNull
  public final SuperButton actionButton;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final SuperButton secondaryButton;

  @NonNull
  public final RoundConstraintLayout contentLayout;

  /**
   * Filled from R.id.replacementTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final SuperButton closeButton;

  /**
   * Filled from R.id.replacementImage.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final SuperButton submitButton;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Filled from R.id.endText.
   */
  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Filled from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Stores the given views as they are, with no lookup or check of its own; bind is where they are
   * found in one inflated tree.
   */
  public DialogRecordReplacementBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SuperButton actionButton, @NonNull Group groupContent,
      @NonNull SuperButton secondaryButton, @NonNull RoundConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView hintText,
      @NonNull SuperButton closeButton, @NonNull AppCompatImageView iconImage,
      @NonNull Group footerGroup, @NonNull SuperButton submitButton,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.groupContent = groupContent;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.footerGroup = footerGroup;
    this.submitButton = submitButton;
    this.valueText = valueText;
    this.extraText = extraText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater applies no parent-based layout
   * params to the root.
   */
  @NonNull
  public static DialogRecordReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so the attach below happens only when asked.
    View root = inflater.inflate(R.layout.dialog_record_replacement, parent, false);
    // attachToRoot true needs a non-null parent, since the root is added to it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRecordReplacementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break out of this block leaves id set to the lookup that failed and falls through to the
    // throw below; the return at its end is the only normal exit.
    missingId: {
      id = R.id.confirmButton;
      // findChildViewById looks among the root's descendants, so an id on the root itself is not
      // matched here.
      SuperButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SuperButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException, after the three lookups above have passed.
      RoundConstraintLayout contentLayout = (RoundConstraintLayout) rootView;

      // Example: if the layout lacks replacementTitleText, the break leaves id =
      // R.id.replacementTitleText and the message names that id, even if later views are also
      // missing.
      id = R.id.replacementTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SuperButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.replacementImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.footerGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SuperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.extraText;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.endText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DialogRecordReplacementBinding((RoundConstraintLayout) rootView, actionButton,
          groupContent, secondaryButton, contentLayout, titleText, subtitleText, messageText,
          hintText, closeButton, iconImage, footerGroup, submitButton, valueText, extraText,
          detailText, footerText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id these resources don't know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a required view that is absent always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
