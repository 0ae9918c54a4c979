/*
 * Binds a dialog layout to an icon, three text views, a rounded container, two buttons and two
 * auto-fitting text views. bind runs the same seven lookups, with the same id constants, as the
 * plain alarm dialog binding, and adds a second auto-fit text and a second button. The lookups run
 * in ascending order of their constants, so the two extra children fall in between the shared
 * ones. The first absent child stops bind with a NullPointerException naming it; inflate inflates
 * the layout and then calls bind.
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

public final class DialogAlarmOtherProjBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * The first of two buttons; it uses the same id constant as the single button in the plain alarm
   * dialog.
   */
  @NonNull
  public final SuperButton button1;

  @NonNull
  public final AutofitTextView autofitText1;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Uses the same id constant as the single auto-fit text in the plain alarm dialog; autofitText1
   * is the extra one.
   */
  @NonNull
  public final AutofitTextView autofitText2;

  @NonNull
  public final SuperButton button2;

  /**
   * Positional parameters match the lookup order in bind, so reordering them means reordering the
   * constructor call too.
   */
  public DialogAlarmOtherProjBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textView1,
      @NonNull RoundConstraintLayout roundLayout, @NonNull AppCompatTextView textView2,
      @NonNull SuperButton button1, @NonNull AutofitTextView autofitText1,
      @NonNull AppCompatTextView textView3, @NonNull AutofitTextView autofitText2,
      @NonNull SuperButton button2) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textView1 = textView1;
    this.roundLayout = roundLayout;
    this.textView2 = textView2;
    this.button1 = button1;
    this.autofitText1 = autofitText1;
    this.textView3 = textView3;
    this.autofitText2 = autofitText2;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmOtherProjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmOtherProjBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is explicit below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmOtherProjBinding bind(@NonNull View rootView) {
    // Holds the last attempted constant, so a break leaves it pointing at the missing child.
    int id;
    missingId: {
      id = 2131296355;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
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
      SuperButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The first of the two lookups this dialog adds over the plain alarm dialog.
      id = 2131297064;
      AutofitTextView autofitText1 = ViewBindings.findChildViewById(rootView, id);
      if (autofitText1 == null) {
        break missingId;
      }

      id = 2131297120;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297133;
      AutofitTextView autofitText2 = ViewBindings.findChildViewById(rootView, id);
      if (autofitText2 == null) {
        break missingId;
      }

      // The second lookup that is not shared, and the last check before the binding is built.
      id = 2131297195;
      SuperButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Builds the binding only after all nine children were found; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DialogAlarmOtherProjBinding((ConstraintLayout) rootView, iconImage, textView1,
          roundLayout, textView2, button1, autofitText1, textView3, autofitText2, button2);
    }
    // For example, if button2 is absent, id still holds its constant and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
