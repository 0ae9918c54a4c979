/*
 * Gives typed, final references to the thirteen views of the bind phone layout: two clearable
 * inputs, two buttons, two divider views, an icon, text views and the root. inflate creates the
 * tree and hands its root to bind. bind looks up the twelve children by id in a fixed order and
 * passes them, with the cast root, to the constructor. The first child not found stops binding
 * with an exception naming its id, so a returned binding has no null field.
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

import com.bravovel.R;
import com.xz.common.view.edittext.ClearableEditText;
import com.xz.common.view.superview.SuperButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final SuperButton confirmButton;
    @NonNull
    public final ClearableEditText phoneInput;
    /**
     * The dividers are typed as plain View, so any view type with the matching id satisfies the
     * lookup.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final SuperButton agreeButton;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ClearableEditText codeInput;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView tipView;
    @NonNull
    public final AppCompatTextView linkView;

    /**
     * Parameters are positional and several share a type (five AppCompatTextView, two SuperButton,
     * two ClearableEditText, two View), so a swapped pair compiles and silently binds the wrong
     * view; keep the call in bind matching this order.
     */
    public ActivityBindPhoneBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatTextView titleView,
                                     @NonNull SuperButton confirmButton,
                                     @NonNull ClearableEditText phoneInput,
                                     @NonNull View topDivider,
                                     @NonNull View bottomDivider,
                                     @NonNull SuperButton agreeButton,
                                     @NonNull AppCompatTextView hintView,
                                     @NonNull AppCompatImageView iconView,
                                     @NonNull ClearableEditText codeInput,
                                     @NonNull AppCompatTextView labelView,
                                     @NonNull AppCompatTextView tipView,
                                     @NonNull AppCompatTextView linkView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.phoneInput = phoneInput;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.agreeButton = agreeButton;
        this.hintView = hintView;
        this.iconView = iconView;
        this.codeInput = codeInput;
        this.labelView = labelView;
        this.tipView = tipView;
        this.linkView = linkView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, as ViewBinding requires.
        return rootLayout;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind requires;
        // attaching by hand below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break exits with id on the first missing view;
        // if every view through agree_button resolves but hint_view does not, the message names
        // hint_view and icon_view onward is skipped.
        missingId:
        {
            // titleView comes from the phone_title_view id.
            id = R.id.phone_title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.phone_input;
            ClearableEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.agree_button;
            SuperButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.hint_view;
            AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.code_input;
            ClearableEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.label_view;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.tip_view;
            AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.link_view;
            AppCompatTextView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            return new ActivityBindPhoneBinding((ConstraintLayout) rootView, titleView,
                    confirmButton, phoneInput, topDivider, bottomDivider, agreeButton, hintView,
                    iconView, codeInput, labelView, tipView, linkView);
        }
        // Reached only via a break; getResourceName maps the int id to its readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
