// Stand-in for the unserved XPopup library: only the members this app calls, doing the real work.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    /** Collects a popup's options and hands them to the popup in asCustom. */
    public static class Builder {
        private final Context context;
        private View atView;
        private boolean destroyOnDismiss;
        private boolean hasShadowBg = true;
        private int shadowBgColor = 0x6F000000;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder shadowBgColor(int color) {
            shadowBgColor = color;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupAnimation = animation;
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(atView, destroyOnDismiss, hasShadowBg ? shadowBgColor : 0, popupAnimation);
            return popup;
        }
    }
}
