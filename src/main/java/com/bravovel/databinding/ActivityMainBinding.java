/*
 * Binds a main screen layout that pairs a view pager with two icon-and-label pairs inside a
 * content container. inflate creates the view tree from a layout resource and hands the root to
 * bind. bind looks up the six children by ID one after another, throws at the first one that is
 * missing, and otherwise builds a holder whose fields never change. Callers set getRoot() as the
 * content view and then read the fields; the binding adds no listeners and keeps no other state.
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

import com.xz.common.view.viewpager.InterceptRtlViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final AppCompatTextView homeLabel;

  @NonNull
  public final AppCompatImageView mineIcon;

  @NonNull
  public final AppCompatTextView mineLabel;

  /**
   * The view in the layout with this ID must be an InterceptRtlViewPager or a subclass of it,
   * because bind assigns the lookup result to this type.
   */
  @NonNull
  public final InterceptRtlViewPager viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView homeIcon,
      @NonNull AppCompatTextView homeLabel, @NonNull AppCompatImageView mineIcon,
      @NonNull AppCompatTextView mineLabel, @NonNull InterceptRtlViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.mineIcon = mineIcon;
    this.mineLabel = mineLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is left to the
    // addView call, which requires a non-null parent.
    View root = inflater.inflate(2131492921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = 2131296409;
      // contentLayout is found among the root's descendants, while the root is taken as given and
      // only cast at the end.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297076;
      // Each lookup reuses id, so after any break it names the view that was missing.
      AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = 2131297077;
      AppCompatTextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = 2131297079;
      AppCompatImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = 2131297080;
      AppCompatTextView mineLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineLabel == null) {
        break missingId;
      }

      id = 2131297194;
      // Assigning the result casts it to InterceptRtlViewPager, so a view of another class with
      // this ID throws ClassCastException instead of taking the missing-view path.
      InterceptRtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six views were found; a root that is not a ConstraintLayout fails
      // the cast here.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout, homeIcon,
          homeLabel, mineIcon, mineLabel, viewPager);
    }
    // The resource name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
