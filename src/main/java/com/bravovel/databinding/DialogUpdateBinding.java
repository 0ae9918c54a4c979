/*
 * Maps the dialog_update layout onto final fields: a title, an icon, four text views, a progress
 * bar and an action button inside a rounded root. A binding comes from inflate, which builds and
 * optionally attaches the tree, or from bind on an existing root. bind fetches eight children in a
 * fixed sequence and throws on the first gap, so a returned binding never has a null field.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Filled from title_view, an id that DialogSysMsgBinding also looks up inside its own layout.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * firstTextView, secondTextView and fourthTextView come from update_* ids. thirdTextView comes
   * from the shared third_text_view id.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  /**
   * A framework ProgressBar. If a view of another type carries the progress_bar id, bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final SuperButton actionButton;

  @NonNull
  public final AppCompatTextView fourthTextView;

  public DialogUpdateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView firstTextView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull SuperButton actionButton, @NonNull AppCompatTextView fourthTextView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconImageView = iconImageView;
    this.firstTextView = firstTextView;
    this.progressBar = progressBar;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.actionButton = actionButton;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately below, and it needs a
    // non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order. If progress_bar is missing, id holds that id at the
    // break, and later ids such as action_button are never searched.
    missingId: {
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.update_first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.action_button;
      SuperButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.update_fourth_text_view;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Five of the arguments are AppCompatTextView, so their order has to follow the constructor
      // exactly or text lands in the wrong views without any error. The root cast requires a
      // RoundConstraintLayout.
      return new DialogUpdateBinding((RoundConstraintLayout) rootView, titleView, iconImageView,
          firstTextView, progressBar, secondTextView, thirdTextView, actionButton, fourthTextView);
    }
    // The NullPointerException names the id that failed, in package:type/entry form, from the id
    // variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
