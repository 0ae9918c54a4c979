/*
 * Binds a layout that holds an info section, a list, a toolbar and three text views, and gives
 * callers typed, final references to them. inflate creates the tree from a fixed layout resource
 * and passes its root to bind. bind looks up each child in a fixed order and throws, naming the
 * first id it cannot find, so a binding that is returned has every field set.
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

public final class ActivityDeviceBasicParamsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Bound from the same id as the list in ActivityCameraListBinding, so the two layouts share
     * that id.
     */
    @NonNull
    public final RecyclerView paramsList;

    /**
     * Parameter order differs from field order, and titleText, valueText and labelText share a
     * type, so swapping them compiles but binds the wrong text views. bind passes them in lookup
     * order.
     */
    public ActivityDeviceBasicParamsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView paramsList, @NonNull ViewToolbarBinding toolbar,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.paramsList = paramsList;
        this.toolbar = toolbar;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDeviceBasicParamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceBasicParamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than the parent. An
        // attachToParent of true needs a non-null parent for the addView call.
        View root = inflater.inflate(2131492916, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceBasicParamsBinding bind(@NonNull View rootView) {
        // Keeps the last id tried so the message after the block names the view that was absent.
        int id;
        missingId: {
            id = 2131296621;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131296794;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296930;
            RecyclerView paramsList = ViewBindings.findChildViewById(rootView, id);
            if (paramsList == null) {
                break missingId;
            }

            id = 2131297140;
            View page_toolbar = ViewBindings.findChildViewById(rootView, id);
            if (page_toolbar == null) {
                break missingId;
            }
            // Wraps the found toolbar view as a nested binding; any exception from
            // ViewToolbarBinding.bind propagates directly and skips the message below.
            ViewToolbarBinding toolbar = ViewToolbarBinding.bind(page_toolbar);

            id = 2131297172;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297189;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and runs only after every lookup
            // has passed.
            return new ActivityDeviceBasicParamsBinding((ConstraintLayout) rootView, infoLayout,
                    titleText, paramsList, toolbar, valueText, labelText);
        }
        // For example, if valueText is absent, id is 2131297172 here and its resource name is
        // reported. If the resources do not know that id, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
