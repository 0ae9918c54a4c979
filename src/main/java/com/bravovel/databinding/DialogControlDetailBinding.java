/*
 * Binds the dialog_control_detail layout, which has sixteen child views: a title, a barrier, a
 * container, four buttons, a divider, two recycler lists, four labels, an edit field and an input
 * container. The root is a RoundConstraintLayout. Inflation goes through bind, which fetches each
 * child by id in a fixed order and throws on the first one missing. Several fields are filled from
 * ids that differ from their names, so the lookup in bind, not the field name, tells which view a
 * field holds.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogControlDetailBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Filled from R.id.controlTitleText. R.id.titleText is used for secondLabel instead.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Its id comes from the material library's R class, not the app's, so the layout must tag the
   * barrier with that library id for the lookup to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view with id cancelAction, not an id named after the field.
   */
  @NonNull
  public final SuperButton firstButton;

  @NonNull
  public final SuperButton secondButton;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SuperButton thirdButton;

  @NonNull
  public final SuperButton fourthButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatTextView firstLabel;

  /**
   * Filled from the view with id titleText, the id the title fields of the other dialogs use.
   */
  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final AppCompatTextView fourthLabel;

  /**
   * Stores all seventeen references without checking them; only bind guarantees that each one is
   * non-null.
   */
  public DialogControlDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull SuperButton firstButton,
      @NonNull SuperButton secondButton, @NonNull View divider, @NonNull SuperButton thirdButton,
      @NonNull SuperButton fourthButton, @NonNull RecyclerView firstList,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull RecyclerView secondList, @NonNull AppCompatTextView thirdLabel,
      @NonNull AppCompatEditText inputField, @NonNull ConstraintLayout inputContainer,
      @NonNull AppCompatTextView fourthLabel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.barrier = barrier;
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstList = firstList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondList = secondList;
    this.thirdLabel = thirdLabel;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params.
    // attachToParent then adds it explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_control_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Sixteen lookups run in the order written, each breaking out on null. The error therefore
    // names the first missing view in this sequence. For example, if both container and
    // fourthLabel are absent, container is reported and fourthLabel is never searched.
    missingId: {
      id = R.id.controlTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id is taken from the material library's R class.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cancelAction id supplies firstButton.
      id = R.id.cancelAction;
      SuperButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      SuperButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      SuperButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      SuperButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The titleText id supplies secondLabel; the dialog title itself was found above under
      // controlTitleText.
      id = R.id.titleText;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.inputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order, so adding a view means
      // updating both lists. The cast requires a RoundConstraintLayout root.
      return new DialogControlDetailBinding((RoundConstraintLayout) rootView, titleText, barrier,
          container, firstButton, secondButton, divider, thirdButton, fourthButton, firstList,
          firstLabel, secondLabel, secondList, thirdLabel, inputField, inputContainer, fourthLabel);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
