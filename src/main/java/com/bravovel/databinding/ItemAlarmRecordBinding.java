/*
 * Binds a row of the item_alarm_record layout: four text views found by id, plus the root
 * ConstraintLayout, which is exposed twice, as rootView and as contentLayout. bind looks up the
 * text children in order and takes contentLayout straight from the root with no search. It throws
 * naming the first absent id. inflate feeds a freshly built tree into the same bind.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;

public final class ItemAlarmRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alarmTitleText;

  @NonNull
  public final AppCompatTextView alarmTimeText;

  /**
   * Same object as rootView; bind assigns it by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView alarmDetailText;

  @NonNull
  public final AppCompatTextView alarmStatusText;

  public ItemAlarmRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alarmTitleText, @NonNull AppCompatTextView alarmTimeText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView alarmDetailText,
      @NonNull AppCompatTextView alarmStatusText) {
    this.rootView = rootView;
    this.alarmTitleText = alarmTitleText;
    this.alarmTimeText = alarmTimeText;
    this.contentLayout = contentLayout;
    this.alarmDetailText = alarmDetailText;
    this.alarmStatusText = alarmStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.alarm_title_text;
      AppCompatTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      id = R.id.alarm_time_text;
      AppCompatTextView alarmTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeText == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself, so the root is used
      // directly. id is left unchanged because nothing can be missing at this step.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.alarm_detail_text;
      AppCompatTextView alarmDetailText = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetailText == null) {
        break missingId;
      }

      // alarmStatusText is bound through the name_text id, the same constant ItemCameraBinding
      // uses for its name. Which view sits under that id in the layout decides what this field
      // holds.
      id = R.id.name_text;
      AppCompatTextView alarmStatusText = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusText == null) {
        break missingId;
      }

      return new ItemAlarmRecordBinding((ConstraintLayout) rootView, alarmTitleText, alarmTimeText,
          contentLayout, alarmDetailText, alarmStatusText);
    }
    // If only name_text is absent, id was last set at the status lookup, so the message reports
    // name_text even though the field is called alarmStatusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
