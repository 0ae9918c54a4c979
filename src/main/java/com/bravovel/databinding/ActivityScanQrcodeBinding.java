/*
 * Binds a QR code scanning screen: two text views, a SurfaceView, a ViewfinderView overlay and an
 * included toolbar. inflate builds the layout and hands the root to bind. bind finds the five
 * children by ID in a fixed order and wraps the toolbar view in its own binding before it looks up
 * the viewfinder. It returns an immutable holder, or throws with the name of the first missing ID.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yzq.zxinglibrary.view.ViewfinderView;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView flashText;

  /**
   * A plain SurfaceView found by ID; bind does not configure it in any way.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * The viewfinder is the last view looked up, so it is checked only after the toolbar binding has
   * been built.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView flashText,
      @NonNull SurfaceView surfaceView, @NonNull ViewToolbarBinding toolbar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.flashText = flashText;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; with attachToParent true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(2131492926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = 2131296361;
      // Each step assigns id before its lookup, so a break leaves id naming the view that was not
      // found.
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131296594;
      AppCompatTextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = 2131296872;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131297140;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the viewfinder lookup, so ViewToolbarBinding.bind runs, and any exception it
      // throws propagates, even if the viewfinder turns out to be missing.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = 2131297201;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, hintText, flashText,
          surfaceView, binding_toolbar, viewfinderView);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
