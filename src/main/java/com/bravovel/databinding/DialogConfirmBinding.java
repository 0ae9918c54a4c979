/*
 * Holds typed references to the dialog_confirm layout: a content text view and two buttons under a
 * RoundConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and either returns a filled holder or throws. The constructor only stores
 * what it is given, so bind is the path that checks the views exist.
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
import com.xz.common.view.round.RoundConstraintLayout;
import com.xz.common.view.superview.SuperButton;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final SuperButton cancelButton;

  public DialogConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull SuperButton confirmButton,
      @NonNull SuperButton cancelButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // view detached. Attaching happens in the next step instead, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks past the return, so the throw below runs with id set to the first
    // view not found. The lookups run in the order written: if both contentText and cancelButton
    // are absent, the error names contentText.
    missingId: {
      id = R.id.contentText;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      SuperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogConfirmBinding((RoundConstraintLayout) rootView, contentText, confirmButton,
          cancelButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is easier to
    // read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
