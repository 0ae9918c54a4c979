/*
 * Binds the views of the fragment_intelligent layout to typed fields. inflate builds the tree from
 * that layout and passes its root to bind, which looks up eighteen child views by id in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the constructor. The first id
 * not found ends the lookups and raises NullPointerException with that id's resource name, so no
 * instance is ever created with a gap. After that, the fragment works through the public fields
 * and getRoot; the binding itself holds no other state and does nothing more.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xz.common.view.superview.SuperButton;
import com.xz.common.view.tablayout.CustomScrollTabLayout;
import com.xz.common.view.viewpager.InterceptRtlViewPager;

/**
 * Holds the views of fragment_intelligent. All fields are final and non-null after a successful
 * bind.
 */
public final class FragmentIntelligentBinding implements ViewBinding {
  /**
   * Set by bind to the root view it was given, so getRoot and this field are the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout declares under this id,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View hasDataBgV;

  @NonNull
  public final AppCompatTextView projectActv;

  @NonNull
  public final AppCompatTextView scanActv;

  @NonNull
  public final AppCompatImageView orderAciv;

  @NonNull
  public final ConstraintLayout weeklyLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final SuperButton viewSb;

  @NonNull
  public final AppCompatTextView ignoreActv;

  @NonNull
  public final ConstraintLayout lastAlarmLayout;

  @NonNull
  public final AppCompatImageView alarmAciv;

  @NonNull
  public final AppCompatTextView alarmActv;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final CustomScrollTabLayout tabLayout;

  @NonNull
  public final InterceptRtlViewPager viewPager;

  @NonNull
  public final ConstraintLayout noDataLayout;

  /**
   * A ConstraintLayout Group is a helper rather than a container; its visibility is applied to the
   * views it references, which is why it is looked up like any other child.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final Group noProjectGroup;

  /**
   * Assigns each argument as given with no null check; bind is the path that guarantees every
   * field is set, while direct callers carry that duty themselves.
   */
  public FragmentIntelligentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View hasDataBgV,
      @NonNull AppCompatTextView projectActv,
      @NonNull AppCompatTextView scanActv,
      @NonNull AppCompatImageView orderAciv,
      @NonNull ConstraintLayout weeklyLayout,
      @NonNull AppCompatTextView descriptionText,
      @NonNull SuperButton viewSb,
      @NonNull AppCompatTextView ignoreActv,
      @NonNull ConstraintLayout lastAlarmLayout,
      @NonNull AppCompatImageView alarmAciv,
      @NonNull AppCompatTextView alarmActv,
      @NonNull AppCompatTextView captionText,
      @NonNull CustomScrollTabLayout tabLayout,
      @NonNull InterceptRtlViewPager viewPager,
      @NonNull ConstraintLayout noDataLayout,
      @NonNull Group dataGroup,
      @NonNull Group noProjectGroup) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.hasDataBgV = hasDataBgV;
    this.projectActv = projectActv;
    this.scanActv = scanActv;
    this.orderAciv = orderAciv;
    this.weeklyLayout = weeklyLayout;
    this.descriptionText = descriptionText;
    this.viewSb = viewSb;
    this.ignoreActv = ignoreActv;
    this.lastAlarmLayout = lastAlarmLayout;
    this.alarmAciv = alarmAciv;
    this.alarmActv = alarmActv;
    this.captionText = captionText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.noDataLayout = noDataLayout;
    this.dataGroup = dataGroup;
    this.noProjectGroup = noProjectGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout params are not generated from any
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching; attachment is done by hand below, and it
    // requires a non-null parent, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_intelligent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same binding step as for a view inflated elsewhere, so a root from this method and one
    // passed straight to bind are handled alike.
    return bind(root);
  }

  @NonNull
  public static FragmentIntelligentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the first missing view.
    int id;
    // Breaking from this labeled block jumps past the return straight to the throw; only a run in
    // which all eighteen lookups return non-null reaches the constructor.
    missingId: {
      id = R.id.refresh_layout;
      // findChildViewById looks among the descendants of rootView, never at rootView itself; a
      // match of the wrong class throws ClassCastException at this assignment instead of being
      // reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.has_data_bg_v;
      View hasDataBgV = ViewBindings.findChildViewById(rootView, id);
      if (hasDataBgV == null) {
        break missingId;
      }

      id = R.id.project_actv;
      AppCompatTextView projectActv = ViewBindings.findChildViewById(rootView, id);
      if (projectActv == null) {
        break missingId;
      }

      id = R.id.scan_actv;
      AppCompatTextView scanActv = ViewBindings.findChildViewById(rootView, id);
      if (scanActv == null) {
        break missingId;
      }

      id = R.id.order_aciv;
      AppCompatImageView orderAciv = ViewBindings.findChildViewById(rootView, id);
      if (orderAciv == null) {
        break missingId;
      }

      id = R.id.weekly_layout;
      ConstraintLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.view_sb;
      SuperButton viewSb = ViewBindings.findChildViewById(rootView, id);
      if (viewSb == null) {
        break missingId;
      }

      id = R.id.ignore_actv;
      AppCompatTextView ignoreActv = ViewBindings.findChildViewById(rootView, id);
      if (ignoreActv == null) {
        break missingId;
      }

      id = R.id.last_alarm_layout;
      ConstraintLayout lastAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastAlarmLayout == null) {
        break missingId;
      }

      id = R.id.alarm_aciv;
      AppCompatImageView alarmAciv = ViewBindings.findChildViewById(rootView, id);
      if (alarmAciv == null) {
        break missingId;
      }

      id = R.id.alarm_actv;
      AppCompatTextView alarmActv = ViewBindings.findChildViewById(rootView, id);
      if (alarmActv == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The tab_layout id is searched only under this rootView, so the same id with another tab
      // class in a different layout does not collide here.
      CustomScrollTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      InterceptRtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.data_group;
      // Groups are looked up last among the helpers; if, for example, both no_data_layout and
      // data_group are absent, the exception names no_data_layout, because that lookup runs first.
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.no_project_group;
      Group noProjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (noProjectGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here even after all lookups succeed.
      return new FragmentIntelligentBinding((ConstraintLayout) rootView, refreshLayout, hasDataBgV, projectActv, scanActv, orderAciv, weeklyLayout, descriptionText, viewSb, ignoreActv, lastAlarmLayout, alarmAciv, alarmActv, captionText, tabLayout, viewPager, noDataLayout, dataGroup, noProjectGroup);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException for an id with no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
