/*
 * Gives typed access to the fragment_my_base_list layout: a FrameLayout root holding one
 * RecyclerView. inflate builds the layout and passes its root to bind, which finds the
 * RecyclerView by ID or throws if it is absent.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

public final class FragmentMyBaseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by bind with the root already cast to FrameLayout.
   */
  public FragmentMyBaseListBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID number is searched by FragmentMyBaseRefreshListBinding for its RecyclerView.
      id = 2131296930;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root class throws ClassCastException at this
      // cast.
      return new FragmentMyBaseListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, this message can only name the RecyclerView's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
