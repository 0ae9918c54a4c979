/*
 * Holds typed references to the three children of the fragment_refresh_list_set layout, whose root
 * is a FrameLayout. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then hands it to bind. bind finds each child by id in a fixed order and either returns
 * the complete holder or throws for the first absent one.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravovel.R;

public final class FragmentRefreshListSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyHintText;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Refresh container from an external library. It is looked up by id like the other children, and
   * findChildViewById searches below the root, so it is a descendant of the root rather than the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRefreshListSetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView emptyHintText, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyHintText = emptyHintText;
    this.listRecycler = listRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshListSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshListSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here. parent, if given, only shapes the layout params, and the
    // explicit addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_refresh_list_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshListSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.empty_hint_text;
      AppCompatTextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Checked last, so when several children are missing the message names the earliest in this
      // order: empty_hint_text, then list_recycler, then refresh_layout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRefreshListSetBinding((FrameLayout) rootView, emptyHintText, listRecycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
