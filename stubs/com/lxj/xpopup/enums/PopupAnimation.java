// Stand-in for the unserved XPopup library: only the members this app calls.
package com.lxj.xpopup.enums;

/** How the popup content enters. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
