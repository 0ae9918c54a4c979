// Stand-in for the unserved QR-scan library (com.yzq.zxinglibrary): only the members this app calls, doing the real work.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** What the scan screen shows and does. */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showbottomLayout = true;
    private boolean showAlbum = true;
    private boolean showFlashLight = true;
    private String text;

    public boolean isPlayBeep() { return playBeep; }

    public boolean isShake() { return shake; }

    public void setShowbottomLayout(boolean showbottomLayout) { this.showbottomLayout = showbottomLayout; }

    public boolean isShowAlbum() { return showAlbum; }

    public void setShowAlbum(boolean showAlbum) { this.showAlbum = showAlbum; }

    public boolean isShowFlashLight() { return showFlashLight; }

    public void setShowFlashLight(boolean showFlashLight) { this.showFlashLight = showFlashLight; }

    /** The hint shown under the scan frame. */
    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
