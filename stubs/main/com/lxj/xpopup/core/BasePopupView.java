// Stub: replacement of XPopup (not served): a popup that can be shown and dismissed.
package com.lxj.xpopup.core;

public abstract class BasePopupView {

    public abstract BasePopupView show();

    public abstract void dismiss();
}
