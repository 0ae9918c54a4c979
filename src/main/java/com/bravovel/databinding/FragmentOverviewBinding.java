/*
 * Binds the views of the fragment_overview layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already hold. bind resolves the five children by id, casts the
 * root to NestedScrollView and returns one holder. A missing child fails the whole bind with a
 * NullPointerException naming that child's resource, so no partly filled binding is ever returned.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, also returned by getRoot. bind gets it by casting, so a layout whose
   * root is not a NestedScrollView fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView overviewRecycler;

  /**
   * Stores the given views as they are and does no lookup or null check of its own, so bind is the
   * path that verifies every child exists.
   */
  public FragmentOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView firstLabelText, @NonNull AppCompatTextView secondLabelText,
      @NonNull AppCompatTextView countText, @NonNull ConstraintLayout contentContainer,
      @NonNull RecyclerView overviewRecycler) {
    this.rootView = rootView;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.countText = countText;
    this.contentContainer = contentContainer;
    this.overviewRecycler = overviewRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes only take effect once it is added somewhere.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself,
    // while a non-null parent still supplies matching layout params; attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.first_label_text;
      AppCompatTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      AppCompatTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.overview_recycler;
      RecyclerView overviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecycler == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast of rootView is unchecked, so a
      // different root type throws ClassCastException here rather than the missing-view error.
      return new FragmentOverviewBinding((NestedScrollView) rootView, firstLabelText,
          secondLabelText, countText, contentContainer, overviewRecycler);
    }
    // id still holds the id of the lookup that failed. For example, if count_text is absent, the
    // first two lookups succeeded and id was last set to R.id.count_text, so that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
