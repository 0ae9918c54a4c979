/*
 * Binds a marker layout with a rounded ConstraintLayout root, three rounded text views and seven
 * value text views. Either inflate overload builds the tree and leads into bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up the ten children one by one, all ten must
 * exist, and the first absent id in lookup order stops the process with a NullPointerException
 * naming it. The fields are final and set once in the constructor, so the binding reflects the
 * tree it was built from.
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
import com.xz.common.view.round.RoundTextView;

public final class ViewWaterQualityMarkerBinding implements ViewBinding {
  /**
   * Typed as the rounded layout, so getRoot also returns that type rather than a plain View.
   */
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final RoundTextView roundText1;

  @NonNull
  public final RoundTextView roundText2;

  @NonNull
  public final RoundTextView roundText3;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  /**
   * Argument order matches the field order: root, then the three rounded texts, then valueText1
   * through valueText7.
   */
  public ViewWaterQualityMarkerBinding(@NonNull RoundConstraintLayout root,
      @NonNull RoundTextView roundText1, @NonNull RoundTextView roundText2,
      @NonNull RoundTextView roundText3, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
      @NonNull AppCompatTextView valueText4, @NonNull AppCompatTextView valueText5,
      @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7) {
    this.root = root;
    this.roundText1 = roundText1;
    this.roundText2 = roundText2;
    this.roundText3 = roundText3;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWaterQualityMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterQualityMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_water_quality_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterQualityMarkerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The three rounded texts are checked before the value texts, so if roundText2 and
      // valueText5 are both absent, the message names roundText2.
      id = R.id.roundText1;
      RoundTextView roundText1 = ViewBindings.findChildViewById(rootView, id);
      if (roundText1 == null) {
        break missingId;
      }

      id = R.id.roundText2;
      RoundTextView roundText2 = ViewBindings.findChildViewById(rootView, id);
      if (roundText2 == null) {
        break missingId;
      }

      id = R.id.roundText3;
      RoundTextView roundText3 = ViewBindings.findChildViewById(rootView, id);
      if (roundText3 == null) {
        break missingId;
      }

      // Value texts are checked in ascending order from 1 to 7, so the lowest-numbered missing one
      // is reported.
      id = R.id.valueText1;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.valueText2;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.valueText3;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.valueText4;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.valueText5;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.valueText6;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.valueText7;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not the rounded layout
      // type.
      return new ViewWaterQualityMarkerBinding((RoundConstraintLayout) rootView, roundText1,
          roundText2, roundText3, valueText1, valueText2, valueText3, valueText4, valueText5,
          valueText6, valueText7);
    }
    // id holds the id that was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
