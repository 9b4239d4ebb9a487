// Replacement of the unserved com.yiyatech.utils library (ViewUtils): reading input views.
package com.yiyatech.utils.ext;

import android.widget.TextView;

public class ViewUtils {
    /** The text of an input (EditText is a TextView) with leading and trailing blanks removed. */
    public static String getContent(TextView view) {
        return view.getText().toString().trim();
    }
}
