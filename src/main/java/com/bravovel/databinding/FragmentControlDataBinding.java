/*
 * Binds the views of the fragment_control_data layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up eleven child views by id and
 * hands them, with the root, to the constructor. A missing id stops bind at the first failure and
 * throws NullPointerException naming that id, so an instance exists only when every lookup has
 * succeeded. Callers either inflate through this class or bind a root they inflated themselves,
 * then reach the views through the public fields or getRoot.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import android.widget.LinearLayout;
import com.bravovel.ui.view.RealtimeDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xz.common.view.tablayout.SimpleScrollTabLayout;

/**
 * Holds the views of fragment_control_data. All fields are final and non-null after a successful
 * bind.
 */
public final class FragmentControlDataBinding implements ViewBinding {
  /**
   * bind fills this with rootView itself after a cast, so getRoot returns the same view whose
   * descendants the lookups searched.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout secondRefreshLayout;

  @NonNull
  public final RealtimeDataView realtimeDataView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final LinearLayout staticsLayout;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final SimpleScrollTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView statusHintText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final RecyclerView chartList;

  /**
   * Stores its arguments without checking them; NonNull is only an annotation here, so a caller
   * who builds the binding directly must supply every view itself.
   */
  public FragmentControlDataBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SmartRefreshLayout secondRefreshLayout,
      @NonNull RealtimeDataView realtimeDataView,
      @NonNull RecyclerView primaryList,
      @NonNull LinearLayout staticsLayout,
      @NonNull RecyclerView bottomList,
      @NonNull SimpleScrollTabLayout tabLayout,
      @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView statusHintText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView summaryText,
      @NonNull RecyclerView chartList) {
    this.rootLayout = rootLayout;
    this.secondRefreshLayout = secondRefreshLayout;
    this.realtimeDataView = realtimeDataView;
    this.primaryList = primaryList;
    this.staticsLayout = staticsLayout;
    this.bottomList = bottomList;
    this.tabLayout = tabLayout;
    this.statusText = statusText;
    this.statusHintText = statusHintText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.chartList = chartList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentControlDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, so a caller adding
    // this view later must size it there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below gives the same tree whether or not it
    // attaches, while a non-null parent still supplies layout params; when attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_control_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlDataBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the first missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below;
    // reaching the return means all eleven lookups found their views.
    missingId: {
      id = R.id.second_refresh_layout;
      // findChildViewById searches only the descendants of rootView, not rootView itself; a view
      // found under this id but of another class fails with ClassCastException, not as a missing
      // id.
      SmartRefreshLayout secondRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRefreshLayout == null) {
        break missingId;
      }

      id = R.id.realtime_data_view;
      RealtimeDataView realtimeDataView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDataView == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.statics_layout;
      LinearLayout staticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SimpleScrollTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_hint_text;
      AppCompatTextView statusHintText = ViewBindings.findChildViewById(rootView, id);
      if (statusHintText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.chart_list;
      RecyclerView chartList = ViewBindings.findChildViewById(rootView, id);
      if (chartList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // even after every lookup has succeeded.
      return new FragmentControlDataBinding((ConstraintLayout) rootView, secondRefreshLayout, realtimeDataView, primaryList, staticsLayout, bottomList, tabLayout, statusText, statusHintText, subtitleText, summaryText, chartList);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows exactly
    // which id was absent; the lookup order decides which one is reported when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
