/*
 * Binds a layout whose root is a RoundConstraintLayout, exposing a RecyclerView and two image
 * views. inflate builds that layout and passes it to bind, which looks up the list, then the first
 * image, then the second, and builds the binding only when all three are present; otherwise it
 * throws with the missing child's resource name.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xz.common.view.round.RoundConstraintLayout;

public final class ViewRealtimeDataBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RoundConstraintLayout, so callers get that type without
   * casting.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  public ViewRealtimeDataBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealtimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealtimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493118, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealtimeDataBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = 2131296930;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; if this image is missing, the message names its id
      // and secondImage is never looked up.
      id = 2131297003;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297085;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast requires a RoundConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ViewRealtimeDataBinding((RoundConstraintLayout) rootView, recyclerView, firstImage,
          secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
