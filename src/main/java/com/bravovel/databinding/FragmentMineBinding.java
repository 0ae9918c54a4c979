/*
 * Gives typed access to the fragment_mine layout's ConstraintLayout root and twenty children:
 * fifteen AppCompatTextViews, two RoundTextViews, an AppCompatImageView, a ShapeableImageView and
 * a SmartRefreshLayout. inflate creates the layout and passes its root to bind, which can also be
 * called on a root inflated elsewhere. bind searches for the children in a fixed order and builds
 * the instance only when all twenty exist; otherwise it throws for the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravovel.R;
import com.xz.common.view.round.RoundTextView;

/**
 * Holds nothing but final view references; it does not observe or update the views, it only hands
 * them to callers.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView aboutText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView couponText;

  /**
   * levelTagText and statusTagText are RoundTextView, so the views under their IDs must be that
   * class; the other text fields are AppCompatTextView.
   */
  @NonNull
  public final RoundTextView levelTagText;

  @NonNull
  public final AppCompatTextView favoriteText;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatTextView feedbackText;

  @NonNull
  public final AppCompatTextView footprintText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView orderText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView vipText;

  /**
   * Found by the same search from rootView as every other field, so the lookup does not depend on
   * which views the refresh layout wraps.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView phoneText;

  /**
   * ShapeableImageView comes from the Material Components library and is the only Material type
   * here.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RoundTextView statusTagText;

  @NonNull
  public final AppCompatTextView exitText;

  /**
   * Twenty positional parameters, fifteen of them the same type AppCompatTextView; swapping two of
   * them still compiles but attaches the wrong view to a field.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView aboutText, @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatTextView couponText, @NonNull RoundTextView levelTagText,
      @NonNull AppCompatTextView favoriteText, @NonNull AppCompatImageView messageIcon,
      @NonNull AppCompatTextView feedbackText, @NonNull AppCompatTextView footprintText,
      @NonNull AppCompatTextView idText, @NonNull AppCompatTextView orderText,
      @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView versionText,
      @NonNull AppCompatTextView vipText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView helpText, @NonNull AppCompatTextView phoneText,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView nameText,
      @NonNull RoundTextView statusTagText, @NonNull AppCompatTextView exitText) {
    this.rootLayout = rootLayout;
    this.aboutText = aboutText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.levelTagText = levelTagText;
    this.favoriteText = favoriteText;
    this.messageIcon = messageIcon;
    this.feedbackText = feedbackText;
    this.footprintText = footprintText;
    this.idText = idText;
    this.orderText = orderText;
    this.pointsText = pointsText;
    this.versionText = versionText;
    this.vipText = vipText;
    this.refreshLayout = refreshLayout;
    this.helpText = helpText;
    this.phoneText = phoneText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusTagText = statusTagText;
    this.exitText = exitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, which bind takes from rootView itself.
    return rootLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, if given, only provides
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Keeps the ID last tried; after a break it is the ID of the first child that could not be
    // found.
    int id;
    missingId: {
      id = 2131296619;
      AppCompatTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = 2131296680;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131296681;
      AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = 2131296719;
      RoundTextView levelTagText = ViewBindings.findChildViewById(rootView, id);
      if (levelTagText == null) {
        break missingId;
      }

      id = 2131296724;
      AppCompatTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = 2131296758;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      // Example: if only the view with ID 2131296758 is absent, the first five lookups succeed, id
      // is left at 2131296758, this break runs, and the fourteen lookups after it are skipped
      // before the throw reports that ID's name.
      if (messageIcon == null) {
        break missingId;
      }

      id = 2131296808;
      AppCompatTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = 2131296809;
      AppCompatTextView footprintText = ViewBindings.findChildViewById(rootView, id);
      if (footprintText == null) {
        break missingId;
      }

      id = 2131296859;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = 2131296860;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = 2131296873;
      AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131296917;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = 2131296931;
      // The assignment casts the found view to SmartRefreshLayout, so a different view type under
      // this ID throws ClassCastException rather than being reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131296933;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = 2131297074;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131297145;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297146;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297175;
      RoundTextView statusTagText = ViewBindings.findChildViewById(rootView, id);
      if (statusTagText == null) {
        break missingId;
      }

      id = 2131297219;
      AppCompatTextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout whose top view is another class fails
      // at this line even after all twenty lookups succeed.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutText, balanceText,
          couponText, levelTagText, favoriteText, messageIcon, feedbackText, footprintText, idText,
          orderText, pointsText, versionText, vipText, refreshLayout, helpText, phoneText,
          avatarImage, nameText, statusTagText, exitText);
    }
    // Resolves id to its package:type/entry resource name for the message; the number alone would
    // be hard to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing; callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
