// Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

/** One toast request: its text and the style that builds its view. */
public class ToastParams {
    public CharSequence text;
    public IToastStyle<?> style;
}
