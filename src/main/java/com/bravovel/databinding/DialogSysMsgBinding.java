/*
 * Binds the dialog_sys_msg layout, which has an image, two text views and a SuperButton under a
 * rounded root, to final fields. Views flow from inflate or from an existing root into bind, which
 * resolves all four children before building the instance or throws naming the first absent one.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogSysMsgBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * firstTextView is read from title_view, and secondTextView below from third_text_view. Other
   * bindings in this package look up the same ids, but each search stays inside its own root.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final SuperButton button;

  @NonNull
  public final AppCompatTextView secondTextView;

  public DialogSysMsgBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
      @NonNull SuperButton button, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.button = button;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_sys_msg, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogSysMsgBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is image_view, title_view, button, then third_text_view. If both button and
    // third_text_view are gone, only button appears in the message.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.button;
      SuperButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws ClassCastException after all
      // lookups succeed.
      return new DialogSysMsgBinding((RoundConstraintLayout) rootView, imageView, firstTextView,
          button, secondTextView);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
