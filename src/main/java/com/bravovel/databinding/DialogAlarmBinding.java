/*
 * Binds a dialog layout to its icon, three text views, rounded container, button and auto-fitting
 * text view. inflate inflates the layout and passes the root to bind. bind looks up the seven
 * children in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. The dialog variant for other projects repeats these seven lookups with the same
 * id constants and adds two more children.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xz.common.view.autofit.AutofitTextView;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * A child container whose lookup only checks that it is present; bind does not inspect the views
   * inside it.
   */
  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final SuperButton button;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AutofitTextView autofitText;

  /**
   * Parameters follow the order of the lookups in bind, which passes them positionally.
   */
  public DialogAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textView1,
      @NonNull RoundConstraintLayout roundLayout, @NonNull AppCompatTextView textView2,
      @NonNull SuperButton button, @NonNull AppCompatTextView textView3,
      @NonNull AutofitTextView autofitText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textView1 = textView1;
    this.roundLayout = roundLayout;
    this.textView2 = textView2;
    this.button = button;
    this.textView3 = textView3;
    this.autofitText = autofitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. addView runs only when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(2131492949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = 2131296355;
      // A generic lookup: a child with this id but a different view type throws ClassCastException
      // at the assignment instead of producing null.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      // The first of seven checks. For example, if this succeeds but the container check fails, id
      // holds the container's constant when the exception is built.
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296356;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296475;
      RoundConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = 2131296493;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296678;
      SuperButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297120;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297133;
      AutofitTextView autofitText = ViewBindings.findChildViewById(rootView, id);
      if (autofitText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogAlarmBinding((ConstraintLayout) rootView, iconImage, textView1, roundLayout,
          textView2, button, textView3, autofitText);
    }
    // getResourceName turns the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
