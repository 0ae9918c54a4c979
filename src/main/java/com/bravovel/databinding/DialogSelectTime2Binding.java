/*
 * Inflates the dialog_select_time2 layout and binds its root and five child views, four text views
 * and one MyTimeWheelLayout, to final fields. bind finds each id in a fixed order and throws
 * naming the first one absent. Only when all are found does it cast the root to
 * RoundConstraintLayout and call the constructor. Both inflate overloads return through bind.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.bravovel.ui.view.picker.MyTimeWheelLayout;
import com.xz.common.view.round.RoundConstraintLayout;

public final class DialogSelectTime2Binding implements ViewBinding {
  /**
   * Set from the root passed to bind, cast to RoundConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  /**
   * Typed as MyTimeWheelLayout; the assignment in bind fails with ClassCastException if the view
   * at R.id.timeWheel has another type.
   */
  @NonNull
  public final MyTimeWheelLayout timeWheel;

  /**
   * Filled from R.id.bottomText.
   */
  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * Stores the views as given, without checks.
   */
  public DialogSelectTime2Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView startText,
      @NonNull AppCompatTextView endText, @NonNull MyTimeWheelLayout timeWheel,
      @NonNull AppCompatTextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.startText = startText;
    this.endText = endText;
    this.timeWheel = timeWheel;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params for the root, while false keeps it detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.dialog_select_time2, parent, false);
    // A true attachToRoot requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTime2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup and falls through to the throw; the return is the
    // only normal exit.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.endText;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.timeWheel;
      MyTimeWheelLayout timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      // Example: without bottomText in the layout, id stays R.id.bottomText and the message names
      // bottomText although the field is confirmText.
      id = R.id.bottomText;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded.
      return new DialogSelectTime2Binding((RoundConstraintLayout) rootView, titleText, startText,
          endText, timeWheel, confirmText);
    }
    // Converts the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
