/*
 * Gives typed, final references to the sixteen views of the admin set layout: the root, two text
 * inputs, a save button, a toolbar binding and a set of text views. inflate builds the view tree
 * and hands its root to bind. bind looks up each child by id in a fixed order, casts the root
 * where a layout type is needed, and passes the results to the constructor. A missing child ends
 * binding with an exception naming its id, so a returned binding never holds a null field.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovel.R;
import com.xz.common.view.superview.SuperButton;

public final class ActivityAdminSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatEditText valueInput;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final AppCompatTextView fifthLabel;
    @NonNull
    public final AppCompatTextView sixthLabel;
    @NonNull
    public final AppCompatTextView seventhLabel;
    /**
     * Not a child view: bind sets it to the root itself, so it is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SuperButton saveButton;
    @NonNull
    public final AppCompatTextView infoView;
    @NonNull
    public final ViewToolbarBinding toolbar;
    /**
     * Filled from the footer_view id.
     */
    @NonNull
    public final AppCompatTextView hintView;

    /**
     * Ten parameters share AppCompatTextView and two share AppCompatEditText, so arguments are
     * matched only by position; reordering here without changing the call in bind compiles but
     * puts views in the wrong fields.
     */
    public ActivityAdminSetBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull AppCompatEditText nameInput,
                                    @NonNull AppCompatTextView titleView,
                                    @NonNull AppCompatTextView firstLabel,
                                    @NonNull AppCompatTextView secondLabel,
                                    @NonNull AppCompatEditText valueInput,
                                    @NonNull AppCompatTextView thirdLabel,
                                    @NonNull AppCompatTextView fourthLabel,
                                    @NonNull AppCompatTextView fifthLabel,
                                    @NonNull AppCompatTextView sixthLabel,
                                    @NonNull AppCompatTextView seventhLabel,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull SuperButton saveButton,
                                    @NonNull AppCompatTextView infoView,
                                    @NonNull ViewToolbarBinding toolbar,
                                    @NonNull AppCompatTextView hintView) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.valueInput = valueInput;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.infoView = infoView;
        this.toolbar = toolbar;
        this.hintView = hintView;
    }

    @NonNull
    public static ActivityAdminSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminSetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent, which
        // bind needs; the manual addView below then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_admin_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminSetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break jumps past the return with id holding the
        // first view not found; for example, if name_input through fifth_label resolve but
        // summary_view does not, the message names summary_view and seventh_label onward is never
        // searched.
        missingId:
        {
            id = R.id.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.value_input;
            AppCompatEditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            id = R.id.third_label;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.summary_view;
            // sixthLabel is looked up under the summary_view id.
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventh_label;
            AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            // Cast between lookups: a root that is not a ConstraintLayout throws
            // ClassCastException here, after the first ten lookups have passed, instead of the
            // missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.save_button;
            SuperButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.info_view;
            AppCompatTextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Only the nested ViewToolbarBinding is kept, not the raw toolbar view.
            ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

            id = R.id.footer_view;
            // hintView comes from the footer_view id and is the last check, so a layout missing
            // only this view fails after the toolbar binding is already built.
            AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            return new ActivityAdminSetBinding((ConstraintLayout) rootView, nameInput,
                    titleView, firstLabel, secondLabel, valueInput, thirdLabel,
                    fourthLabel, fifthLabel, sixthLabel, seventhLabel, contentLayout,
                    saveButton, infoView, binding_toolbar, hintView);
        }
        // Reached only by a break; getResourceName turns the int id into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
