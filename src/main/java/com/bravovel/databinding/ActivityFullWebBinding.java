/*
 * Binds a LinearLayout root that holds an overlay view and a WebView, which bind finds by id after
 * inflate creates the tree. A missing child stops binding with an exception naming its id, so the
 * fields of a returned binding are never null.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final WebView webView;

    /**
     * Stores the views as given; bind supplies them only after checking that each one exists.
     */
    public ActivityFullWebBinding(@NonNull LinearLayout rootView, @NonNull View overlayView,
            @NonNull WebView webView) {
        this.rootLayout = rootView;
        this.overlayView = overlayView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFullWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false; attaching happens only through
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(2131492918, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296857;
            // The overlay is taken as a plain View, so any view type with this id satisfies the
            // lookup.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = 2131297215;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Unlike the other bindings here, the root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityFullWebBinding((LinearLayout) rootView, overlayView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
