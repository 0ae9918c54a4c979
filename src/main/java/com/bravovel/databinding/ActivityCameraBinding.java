/*
 * Binds an inflated layout to typed, final fields so callers reach each child view without
 * repeated lookups. A binding is built either by inflate, which inflates a fixed layout resource
 * and hands the root to bind, or by calling bind directly on an already inflated root. bind looks
 * up each required child by id in a fixed order, stops at the first one that is absent and throws,
 * so a binding that is returned has every field set. The toolbar is kept as its own
 * ViewToolbarBinding rather than as a raw view, which makes it a nested binding.
 */
package com.bravovel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xz.common.view.shape.RemoteControlView;
import com.xz.common.view.tablayout.CommonTabLayout;

public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Holds the view passed to bind itself, not a child found under it; getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView flashIcon;

    @NonNull
    public final AppCompatImageView albumIcon;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatImageView recordIcon;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RemoteControlView remoteControl;

    @NonNull
    public final Group optionGroup;

    @NonNull
    public final Group listGroup;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatSeekBar exposureSeekBar;

    @NonNull
    public final AppCompatImageView switchIcon;

    @NonNull
    public final AppCompatImageView switchCameraIcon;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final AppCompatImageView captureIcon;

    @NonNull
    public final SurfaceView previewSurface;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatSeekBar zoomSeekBar;

    /**
     * A nested binding built from the toolbar child view rather than the view itself; the
     * toolbar's own children are reached through this object.
     */
    @NonNull
    public final ViewToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Stores each argument as given, with no null or type checks; bind is the path that ensures
     * every argument was found under the same root. The parameters are not in field declaration
     * order, and seven of them are AppCompatImageView, so swapped arguments still compile and
     * silently bind the wrong view.
     */
    public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView statusText,
            @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView albumIcon, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout controlLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RemoteControlView remoteControl, @NonNull AppCompatImageView captureIcon,
            @NonNull Group controlGroup, @NonNull SurfaceView previewSurface, @NonNull CommonTabLayout tabLayout,
            @NonNull AppCompatSeekBar exposureSeekBar, @NonNull ViewToolbarBinding toolbar,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatImageView flashIcon,
            @NonNull View dividerView, @NonNull Group listGroup, @NonNull LottieAnimationView loadingAnimation,
            @NonNull ConstraintLayout panelLayout, @NonNull Group optionGroup,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView recordIcon, @NonNull AppCompatSeekBar zoomSeekBar,
            @NonNull AppCompatImageView switchCameraIcon, @NonNull AppCompatImageView switchIcon) {
        this.rootLayout = rootView;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.albumIcon = albumIcon;
        this.contentLayout = contentLayout;
        this.controlLayout = controlLayout;
        this.refreshLayout = refreshLayout;
        this.remoteControl = remoteControl;
        this.captureIcon = captureIcon;
        this.controlGroup = controlGroup;
        this.previewSurface = previewSurface;
        this.tabLayout = tabLayout;
        this.exposureSeekBar = exposureSeekBar;
        this.toolbar = toolbar;
        this.timeText = timeText;
        this.flashIcon = flashIcon;
        this.dividerView = dividerView;
        this.listGroup = listGroup;
        this.loadingAnimation = loadingAnimation;
        this.panelLayout = panelLayout;
        this.optionGroup = optionGroup;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.recordIcon = recordIcon;
        this.zoomSeekBar = zoomSeekBar;
        this.switchCameraIcon = switchCameraIcon;
        this.switchIcon = switchIcon;
    }

    /**
     * Returns the root stored at construction, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached; the caller must add the view from getRoot itself.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the inflated root rather than the parent
        // and uses parent only to build layout params. The addView below is therefore the only
        // attach step, and bind receives the layout's own root.
        View root = inflater.inflate(2131492913, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks and wraps an existing view tree. ViewBindings.findChildViewById searches below
     * rootView and returns null when nothing matches, and the binding is built only if every
     * lookup succeeds. rootView must be a ConstraintLayout, or the cast at the end throws
     * ClassCastException after all the lookups have passed.
     */
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that just failed, which the message below reports.
        int id;
        // Any break leaves this block early and falls through to the throw; only the return at the
        // end of the block exits normally. Lookups run in the written order, so the first absent
        // view is reported and later ones are never searched.
        missingId: {
            id = 2131296494;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Each step records its id before looking up and testing the view. For example, if
            // statusText is found but bottomLayout is not, id is 2131296627 at the break, and the
            // resource name for that id goes into the exception.
            id = 2131296627;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131296628;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296864;
            AppCompatImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
            if (albumIcon == null) {
                break missingId;
            }

            id = 2131296865;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296923;
            ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = 2131296932;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131296934;
            RemoteControlView remoteControl = ViewBindings.findChildViewById(rootView, id);
            if (remoteControl == null) {
                break missingId;
            }

            id = 2131296966;
            AppCompatImageView captureIcon = ViewBindings.findChildViewById(rootView, id);
            if (captureIcon == null) {
                break missingId;
            }

            id = 2131296997;
            Group controlGroup = ViewBindings.findChildViewById(rootView, id);
            if (controlGroup == null) {
                break missingId;
            }

            id = 2131297070;
            SurfaceView previewSurface = ViewBindings.findChildViewById(rootView, id);
            if (previewSurface == null) {
                break missingId;
            }

            id = 2131297078;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131297122;
            AppCompatSeekBar exposureSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (exposureSeekBar == null) {
                break missingId;
            }

            id = 2131297140;
            // The toolbar child only has to be a View here; its type is not checked further before
            // ViewToolbarBinding.bind wraps it.
            View page_toolbar = ViewBindings.findChildViewById(rootView, id);
            if (page_toolbar == null) {
                break missingId;
            }
            // id is not reassigned by this call, so any exception thrown inside it propagates
            // straight out of bind and skips the message below.
            ViewToolbarBinding toolbar = ViewToolbarBinding.bind(page_toolbar);

            id = 2131297147;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131297204;
            AppCompatImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = 2131297205;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131297206;
            Group listGroup = ViewBindings.findChildViewById(rootView, id);
            if (listGroup == null) {
                break missingId;
            }

            id = 2131297207;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = 2131297208;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = 2131297209;
            Group optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = 2131297210;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297211;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131297212;
            AppCompatImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = 2131297213;
            AppCompatSeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (zoomSeekBar == null) {
                break missingId;
            }

            id = 2131297264;
            AppCompatImageView switchCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraIcon == null) {
                break missingId;
            }

            id = 2131297265;
            AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the lookup
            // order above but not the field declarations. The root cast happens only here, after
            // every child has been found.
            return new ActivityCameraBinding((ConstraintLayout) rootView, statusText, bottomLayout, recyclerView,
                    albumIcon, contentLayout, controlLayout, refreshLayout, remoteControl,
                    captureIcon, controlGroup, previewSurface, tabLayout, exposureSeekBar,
                    toolbar, timeText, flashIcon, dividerView, listGroup, loadingAnimation,
                    panelLayout, optionGroup, titleText, leftIcon, recordIcon,
                    zoomSeekBar, switchCameraIcon, switchIcon);
        }
        // Reached only through a break. getResourceName turns the failing id into its resource
        // name for the message, and throws Resources.NotFoundException instead if rootView's
        // resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a missing view fails when bind runs rather than
        // later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
