/*
 * Binds the fragment_category layout: a LockableNestedScrollView root holding six text views, a
 * RecyclerView, a LineChart and a RealtimeDataView. inflate creates the tree and passes its root
 * to bind. bind looks up nine children in order and also exposes the root a second time as
 * scrollView. The constructor only stores these references, so every field points into the same
 * tree and scrollView and rootView are one object.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.bravovel.R;
import com.bravovel.ui.view.RealtimeDataView;
import com.xz.common.view.scrollview.LockableNestedScrollView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LockableNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LineChart from the MPAndroidChart library, found under line_chart like the other children.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  /**
   * Not a separate view: bind fills this from the root itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final RealtimeDataView realtimeDataView;

  public FragmentCategoryBinding(@NonNull LockableNestedScrollView rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
      @NonNull RecyclerView recyclerView, @NonNull LineChart lineChart,
      @NonNull AppCompatTextView fifthTextView, @NonNull AppCompatTextView sixthTextView,
      @NonNull LockableNestedScrollView scrollView, @NonNull RealtimeDataView realtimeDataView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.recyclerView = recyclerView;
    this.lineChart = lineChart;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.scrollView = scrollView;
    this.realtimeDataView = realtimeDataView;
  }

  @Override
  @NonNull
  public LockableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. A true attachToParent with a null parent throws at
    // addView.
    View rootView = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is the four category_* text views, then recycler_view, line_chart,
    // fifth_text_view, sixth_text_view and realtime_data_view. For example, with both line_chart
    // and realtime_data_view missing, only line_chart is reported.
    missingId: {
      id = R.id.category_first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.category_second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.category_third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.category_fourth_text_view;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // The root scroll view is also exposed under its own layout id.
      LockableNestedScrollView scrollView = (LockableNestedScrollView) rootView;

      // The scrollView cast just above cannot break out of the block, so id still holds
      // sixth_text_view until this assignment. A failure here therefore names realtime_data_view.
      id = R.id.realtime_data_view;
      RealtimeDataView realtimeDataView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDataView == null) {
        break missingId;
      }

      // This is the second cast of the same root. A root that is not a LockableNestedScrollView
      // has already thrown ClassCastException at the earlier cast, before realtime_data_view is
      // searched.
      return new FragmentCategoryBinding((LockableNestedScrollView) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView, recyclerView, lineChart, fifthTextView,
          sixthTextView, scrollView, realtimeDataView);
    }
    // Reached only through a break. id then holds the failed lookup's id, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
