/*
 * Gives typed access to the dialog_select_time layout: a rounded root, three text views and a time
 * wheel. Callers use inflate to build the view tree, or call bind on a root they already hold.
 * bind finds each child once and the constructor stores it in a final field, so a binding always
 * refers to the views of the one tree it was built from.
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
import com.bravovel.ui.view.picker.MyDatimeWheelLayout;
import com.xz.common.view.round.RoundConstraintLayout;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final MyDatimeWheelLayout timeWheel;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  public DialogSelectTimeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull MyDatimeWheelLayout timeWheel,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.timeWheel = timeWheel;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Adding the
    // view is left to the addView below, so calling with attachToParent true and a null parent
    // throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id set to the missing
    // view. For example, if time_wheel is absent the search stops there and the message names
    // time_wheel, not any later id.
    missingId: {
      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.time_wheel;
      MyDatimeWheelLayout timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The layout root must be a RoundConstraintLayout. Any other root type throws
      // ClassCastException here, even when all four children exist.
      return new DialogSelectTimeBinding((RoundConstraintLayout) rootView, firstTextView, timeWheel,
          secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
