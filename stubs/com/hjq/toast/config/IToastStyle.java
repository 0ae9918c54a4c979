// Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;
import android.view.Gravity;

/** Builds a toast's view (holding a TextView with id android.R.id.message) and places it. */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
