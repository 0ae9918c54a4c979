/*
 * Inflates the dialog_select_project layout and binds its root and six child views, including a
 * RoundTextView and a RecyclerView, to final fields. bind resolves the ids in order and throws
 * with the name of the first one missing. When all are found, it casts the root to
 * RoundConstraintLayout for the constructor. Both inflate overloads end in bind.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.round.RoundTextView;

public final class DialogSelectProjectBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView searchText;

  /**
   * Filled from R.id.titleText, while the field named titleText comes from a different id.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View divider;

  /**
   * Filled from R.id.itemList.
   */
  @NonNull
  public final RecyclerView projectList;

  /**
   * Filled from R.id.startText, not from R.id.titleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Stores the views as given; finding them is left to bind.
   */
  public DialogSelectProjectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView searchText, @NonNull AppCompatTextView headerText,
      @NonNull View divider, @NonNull RecyclerView projectList,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.headerText = headerText;
    this.divider = divider;
    this.projectList = projectList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params for the root, while false keeps it detached until the
    // optional addView.
    View root = inflater.inflate(R.layout.dialog_select_project, parent, false);
    // A true attachToRoot requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup and falls through to the throw; the return is the
    // only normal exit.
    missingId: {
      id = R.id.searchText;
      RoundTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Example: a layout missing titleText breaks here with id = R.id.titleText, and the message
      // names titleText even though the field is headerText.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only after all lookups succeed; another root
      // type throws ClassCastException.
      return new DialogSelectProjectBinding((RoundConstraintLayout) rootView, searchText,
          headerText, divider, projectList, titleText, subtitleText);
    }
    // Converts the failed int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
