/*
 * Binds the views of the fragment_log layout. inflate builds the layout and hands its root to
 * bind, which looks up the three child views by id and wraps them with the root in one holder.
 * bind throws if any of them is absent, naming the first one missing in the order first_list,
 * refresh_layout, log_rv.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_log. All fields are final and non-null after a successful bind.
 */
public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView logRv;

  public FragmentLogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView firstList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView logRv) {
    this.rootLayout = rootLayout;
    this.firstList = firstList;
    this.refreshLayout = refreshLayout;
    this.logRv = logRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added by hand below when attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the first missing view.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.log_rv;
      RecyclerView logRv = ViewBindings.findChildViewById(rootView, id);
      if (logRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentLogBinding((ConstraintLayout) rootView, firstList, refreshLayout, logRv);
    }
    // getResourceName gives the full name, such as "com.bravovel:id/log_rv", so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
