/*
 * Gives typed access to the fragment_consumables layout: two recycler views, a title, a
 * SmartRefreshLayout and a SimpleScrollTabLayout under a ConstraintLayout root. inflate builds the
 * tree and hands its root to bind. bind resolves the five children in order and throws on the
 * first one missing. All fields are final, so a binding stays tied to the tree it was created
 * from.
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
import com.bravovel.R;
import com.xz.common.view.tablayout.SimpleScrollTabLayout;

public final class FragmentConsumablesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from first_recycler_view. secondRecyclerView below comes from its own id, so the two
   * lists are separate views.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Typed as the library's SmartRefreshLayout. A view of another type under refresh_layout throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SimpleScrollTabLayout tabLayout;

  public FragmentConsumablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull AppCompatTextView titleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView secondRecyclerView,
      @NonNull SimpleScrollTabLayout tabLayout) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the layout root.
    // The parent must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_consumables, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentConsumablesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is first_recycler_view, consumables_title_view, refresh_layout,
    // second_recycler_view, then tab_layout. If refresh_layout is the first absent view, later ids
    // are not checked.
    missingId: {
      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.consumables_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SimpleScrollTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The two RecyclerView arguments share a type, so
      // swapping them would compile but exchange the lists.
      return new FragmentConsumablesBinding((ConstraintLayout) rootView, firstRecyclerView,
          titleView, refreshLayout, secondRecyclerView, tabLayout);
    }
    // getResourceName maps the failing id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
