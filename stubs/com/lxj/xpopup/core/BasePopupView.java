// Stand-in for the unserved XPopup library: only the members this app calls, doing the real work.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A full-window layer over the activity: the shadow colour behind, the content (getImplLayoutId) on top.
 * The content is inflated and onCreate runs on the first show (again after a dismiss when destroyOnDismiss);
 * a touch outside the content dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    protected View atView;
    private boolean destroyOnDismiss;
    private PopupAnimation popupAnimation;
    protected View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once the content is inflated, before it is first shown. */
    protected void onCreate() {}

    public void setOptions(View atView, boolean destroyOnDismiss, int shadowBgColor, PopupAnimation popupAnimation) {
        this.atView = atView;
        this.destroyOnDismiss = destroyOnDismiss;
        this.popupAnimation = popupAnimation;
        setBackgroundColor(shadowBgColor);
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
            onCreate();
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            implView.setAlpha(0f);
            implView.setScaleX(0.85f);
            implView.setScaleY(0.85f);
            implView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (destroyOnDismiss && implView != null) {
            removeView(implView);
            implView = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() < implView.getX()
                || event.getX() > implView.getX() + implView.getWidth() || event.getY() < implView.getY()
                || event.getY() > implView.getY() + implView.getHeight())) {
            dismiss();
        }
        return true;
    }
}
