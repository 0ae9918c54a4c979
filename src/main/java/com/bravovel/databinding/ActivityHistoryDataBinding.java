/*
 * Holds typed references to the views of one screen layout: a tab strip, a filter button, four
 * text views, a list inside a pull-to-refresh container and a nested toolbar binding. The inflate
 * methods build the view tree from a layout resource and pass its root to bind. bind looks up each
 * required child by ID in a fixed order, then either builds the binding or throws with the name of
 * the first ID it could not find. Callers use getRoot() as the content view and reach the children
 * through the final fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xz.common.view.round.RoundTextView;
import com.xz.common.view.tablayout.CommonTabLayout;

/**
 * Every field is final and set once in the constructor, so the references describe the tree as it
 * was at bind time; a newly inflated layout needs a new binding.
 */
public final class ActivityHistoryDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final RoundTextView filterButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * This is a nested binding around the included toolbar view, not the view itself, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  public ActivityHistoryDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull RoundTextView filterButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView countText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView dateText,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.filterButton = filterButton;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.dateText = dateText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params can be created for that container, but attach
    // is false so that only the addView below attaches it; with attachToParent true and parent
    // null, addView throws NullPointerException.
    View root = inflater.inflate(2131492919, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = 2131296429;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; each result is checked before the next lookup, so the first gap ends the walk.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131296524;
      RoundTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = 2131296624;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296625;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131296629;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296631;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131296932;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297135;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131297140;
      // The toolbar is fetched as a plain View and then wrapped by ViewToolbarBinding.bind, which
      // resolves its own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ActivityHistoryDataBinding((ConstraintLayout) rootView, tabLayout, filterButton,
          titleText, emptyText, recyclerView, countText, refreshLayout, dateText, binding_toolbar);
    }
    // Reached only through a break, so id still holds the ID that failed, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
