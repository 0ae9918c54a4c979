// Stand-in for the unserved XPopup library: only the members this app calls, doing the real work.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits beside its anchor (atView): below it, or above it when there is no room below. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    /** Places the content beside the anchor again (the placing itself runs in onLayout). */
    public void doAttach() {
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (atView == null || implView == null) return;
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int x = anchor[0] - self[0];
        int above = anchor[1] - self[1];
        int below = above + atView.getHeight();
        implView.setTranslationX(Math.max(0, Math.min(x, getWidth() - implView.getWidth())) - implView.getLeft());
        implView.setTranslationY((below + implView.getHeight() <= getHeight() ? below : above - implView.getHeight())
                - implView.getTop());
    }
}
