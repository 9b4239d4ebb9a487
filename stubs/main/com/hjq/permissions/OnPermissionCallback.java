// Stub: replacement of XXPermissions (not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions granted; allGranted when that is every one asked for.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * The permissions refused; doNotAskAgain when at least one of them was refused for good (the
     * system will not ask again, only the app's settings page can grant it).
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
