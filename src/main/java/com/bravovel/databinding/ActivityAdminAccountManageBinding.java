/*
 * Gives typed, final references to the views of the admin account manage layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id, wraps the toolbar view in a nested ViewToolbarBinding and hands everything to the
 * constructor. If a child is not found, bind stops at the first gap and throws an exception naming
 * that id, so a returned binding always holds every view.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravovel.R;
import com.xz.common.view.superview.SuperButton;

public final class ActivityAdminAccountManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SuperButton actionButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Same object as rootLayout: bind casts rootView for both.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ViewToolbarBinding toolbar;

    /**
     * Arguments are matched by position and three are ConstraintLayout, so a swapped pair still
     * compiles but wires the wrong view; keep the call in bind in step with this order.
     */
    public ActivityAdminAccountManageBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull SuperButton actionButton,
                                              @NonNull AppCompatTextView titleView,
                                              @NonNull ConstraintLayout contentLayout,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull SmartRefreshLayout refreshLayout,
                                              @NonNull ConstraintLayout mainLayout,
                                              @NonNull ViewToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAdminAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminAccountManageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not parent; parent
        // only supplies layout params. Attaching is done by hand below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_admin_account_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminAccountManageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this labeled block leaves
        // id set to the first missing view in this order; if action_button is found but
        // summary_view is not, the error names summary_view and no later lookup runs.
        missingId:
        {
            id = R.id.action_button;
            SuperButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.summary_view;
            // The title field is filled from the summary_view id.
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, not the
            // missing-view error.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is fetched as a plain View, and the binding built from it is stored in
            // its place.
            ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

            return new ActivityAdminAccountManageBinding((ConstraintLayout) rootView, actionButton,
                    titleView, contentLayout, recyclerView, refreshLayout, mainLayout, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
