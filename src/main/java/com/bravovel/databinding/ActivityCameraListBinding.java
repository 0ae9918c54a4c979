/*
 * Binds a layout that holds a list, a refresh layout and a toolbar under a ConstraintLayout root.
 * inflate creates the view tree from a fixed layout resource, and bind checks for each child in
 * order before it builds the binding. No child lookup is done for the content layout, so
 * rootLayout and contentLayout refer to the same object.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewToolbarBinding toolbar;

    /**
     * Stores the arguments unchecked; bind passes the same root for both rootView and
     * contentLayout.
     */
    public ActivityCameraListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ViewToolbarBinding toolbar) {
        this.rootLayout = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself, so bind gets the
        // right view; parent, if given, only supplies layout params until the addView below.
        View root = inflater.inflate(2131492914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraListBinding bind(@NonNull View rootView) {
        int id;
        // The toolbar step returns from inside its non-null check. A missing toolbar therefore
        // reaches the throw by falling off the end of the block instead of by a break, and id
        // still holds the toolbar's id in that case.
        missingId: {
            id = 2131296930;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131296932;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root view itself doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131297140;
            View page_toolbar = ViewBindings.findChildViewById(rootView, id);
            if (page_toolbar != null) {
                ViewToolbarBinding toolbar = ViewToolbarBinding.bind(page_toolbar);
                return new ActivityCameraListBinding((ConstraintLayout) rootView, listView,
                        refreshLayout, contentLayout, toolbar);
            }
        }
        // Names the first missing id; for example, with listView found and refreshLayout missing,
        // id is 2131296932 here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
