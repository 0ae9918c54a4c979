/*
 * Binds a layout with a tab layout, a toolbar and an RtlViewPager under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind, which finds the tab layout, toolbar and
 * pager in that order and throws on the first one that is missing. Nothing here links the tab
 * layout to the pager; the binding only holds references to them.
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

import com.xz.common.view.tablayout.CommonTabLayout;
import com.xz.common.view.viewpager.RtlViewPager;

public final class ActivityDeviceDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewToolbarBinding toolbar;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Stores the views unchecked; bind is what ensures they came from one root.
     */
    public ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTabLayout tabLayout, @NonNull ViewToolbarBinding toolbar,
            @NonNull RtlViewPager viewPager) {
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned rather than the parent, and
        // attaching happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(2131492917, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
        int id;
        // A break exits to the throw with id still set to the failed lookup; for example, a
        // missing pager leaves id at 2131297194.
        missingId: {
            id = 2131297078;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131297140;
            View page_toolbar = ViewBindings.findChildViewById(rootView, id);
            if (page_toolbar == null) {
                break missingId;
            }
            // Any exception from ViewToolbarBinding.bind propagates out directly rather than
            // through the message below.
            ViewToolbarBinding toolbar = ViewToolbarBinding.bind(page_toolbar);

            id = 2131297194;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, tabLayout, toolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
