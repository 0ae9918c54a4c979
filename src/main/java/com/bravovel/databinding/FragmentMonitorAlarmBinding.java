/*
 * Gives typed access to the fragment_monitor_alarm layout: a ConstraintLayout root, two
 * RoundTextViews and an RtlViewPager. inflate builds the layout and forwards its root to bind,
 * which finds the three children by ID and constructs the binding only when all three are present.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.round.RoundTextView;
import com.xz.common.view.viewpager.RtlViewPager;

public final class FragmentMonitorAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView alarmTabButton;

  @NonNull
  public final RoundTextView historyTabButton;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Stores references only; the pager and the two text views are not linked to each other here.
   */
  public FragmentMonitorAlarmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundTextView alarmTabButton, @NonNull RoundTextView historyTabButton,
      @NonNull RtlViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.alarmTabButton = alarmTabButton;
    this.historyTabButton = historyTabButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value on the layout root, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.fragment_monitor_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorAlarmBinding bind(@NonNull View rootView) {
    // id moves through three values in order; whichever one is current when a break happens is the
    // one reported as missing.
    int id;
    missingId: {
      id = 2131296354;
      RoundTextView alarmTabButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmTabButton == null) {
        break missingId;
      }

      id = 2131296357;
      RoundTextView historyTabButton = ViewBindings.findChildViewById(rootView, id);
      if (historyTabButton == null) {
        break missingId;
      }

      // The pager is looked up last, so it is searched only when both RoundTextViews were found.
      id = 2131297194;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentMonitorAlarmBinding((ConstraintLayout) rootView, alarmTabButton,
          historyTabButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
