/*
 * Wraps one row view from the item_admin layout, giving direct access to its five text views and
 * its rounded action button. A row comes either from inflate or from bind on an existing view, and
 * both paths end in bind. bind resolves all six children before building the holder. Nothing here
 * sets text or listeners; the final fields expose the live views for callers to fill.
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
import com.xz.common.view.round.RoundTextView;

public final class ItemAdminBinding implements ViewBinding {
  /**
   * Rounded container from a separate view package. bind casts the given view to this type without
   * checking it first.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adminNameText;

  @NonNull
  public final AppCompatTextView adminPhoneText;

  @NonNull
  public final AppCompatTextView adminRoleText;

  @NonNull
  public final AppCompatTextView adminStatusText;

  /**
   * findChildViewById is generic, so the declared type of this field drives an unchecked cast. A
   * view of another class under action_button would throw ClassCastException on assignment in
   * bind.
   */
  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final AppCompatTextView adminExtraText;

  public ItemAdminBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView adminNameText, @NonNull AppCompatTextView adminPhoneText,
      @NonNull AppCompatTextView adminRoleText, @NonNull AppCompatTextView adminStatusText,
      @NonNull RoundTextView actionButton, @NonNull AppCompatTextView adminExtraText) {
    this.rootView = rootView;
    this.adminNameText = adminNameText;
    this.adminPhoneText = adminPhoneText;
    this.adminRoleText = adminRoleText;
    this.adminStatusText = adminStatusText;
    this.actionButton = actionButton;
    this.adminExtraText = adminExtraText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the row's root layout params are not derived
   * from any container.
   */
  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the row root instead of the parent. The
    // explicit addView below is what attaches it when asked.
    View root = inflater.inflate(R.layout.item_admin, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.admin_name_text;
      AppCompatTextView adminNameText = ViewBindings.findChildViewById(rootView, id);
      if (adminNameText == null) {
        break missingId;
      }

      id = R.id.admin_phone_text;
      AppCompatTextView adminPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (adminPhoneText == null) {
        break missingId;
      }

      id = R.id.admin_role_text;
      AppCompatTextView adminRoleText = ViewBindings.findChildViewById(rootView, id);
      if (adminRoleText == null) {
        break missingId;
      }

      id = R.id.admin_status_text;
      AppCompatTextView adminStatusText = ViewBindings.findChildViewById(rootView, id);
      if (adminStatusText == null) {
        break missingId;
      }

      id = R.id.action_button;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Last lookup, so a row missing both admin_status_text and admin_extra_text reports
      // admin_status_text.
      id = R.id.admin_extra_text;
      AppCompatTextView adminExtraText = ViewBindings.findChildViewById(rootView, id);
      if (adminExtraText == null) {
        break missingId;
      }

      return new ItemAdminBinding((RoundConstraintLayout) rootView, adminNameText, adminPhoneText,
          adminRoleText, adminStatusText, actionButton, adminExtraText);
    }
    // getResourceName turns the saved integer id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
