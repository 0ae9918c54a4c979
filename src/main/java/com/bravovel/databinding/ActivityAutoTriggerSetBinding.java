/*
 * Gives typed references to the tab layout, toolbar binding and view pager of the auto trigger set
 * layout. inflate builds the tree, and bind looks up the three children by id, wrapping the
 * toolbar in its own binding. bind throws an exception naming the first id it cannot find.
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
import com.xz.common.view.tablayout.CommonTabLayout;
import com.xz.common.view.viewpager.RtlViewPager;

public final class ActivityAutoTriggerSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final ViewToolbarBinding toolbar;
    @NonNull
    public final RtlViewPager viewPager;

    public ActivityAutoTriggerSetBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull CommonTabLayout tabLayout,
                                          @NonNull ViewToolbarBinding toolbar,
                                          @NonNull RtlViewPager viewPager) {
        this.rootLayout = rootLayout;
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
    public static ActivityAutoTriggerSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoTriggerSetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false for attachToRoot keeps the returned view the layout root; attaching is manual and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auto_trigger_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoTriggerSetBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so a break leaves it on the missing view; with
        // tab_layout found and toolbar absent, the error names toolbar and view_pager is never
        // searched.
        missingId:
        {
            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups pass; a root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new ActivityAutoTriggerSetBinding((ConstraintLayout) rootView, tabLayout,
                    binding_toolbar, viewPager);
        }
        // getResourceName converts the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
