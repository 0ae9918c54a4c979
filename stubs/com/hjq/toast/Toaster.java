// Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls, doing the real work.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** Shows each toast in the view its style builds; a new toast replaces the one still showing. */
public final class Toaster {
    private static Application application;
    private static Toast current;

    private Toaster() {}

    public static void init(Application app) {
        application = app;
    }

    public static void show(ToastParams params) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(params));
            return;
        }
        if (current != null) current.cancel();
        View view = params.style.createView(application);
        ((TextView) view.findViewById(android.R.id.message)).setText(params.text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setGravity(params.style.getGravity(), params.style.getXOffset(), params.style.getYOffset());
        toast.setDuration(params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        current = toast;
    }
}
