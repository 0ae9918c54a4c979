// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Something the chart draws (axis, description, legend): whether it shows, and its text colour and size (dp). */
public class ComponentBase {
    public boolean mEnabled = true;
    public int mTextColor = Color.BLACK;
    public float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float sizeDp) {
        mTextSize = sizeDp;
    }
}
