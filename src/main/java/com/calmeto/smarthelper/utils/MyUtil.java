package com.calmeto.smarthelper.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers of the screens: toasts, clipboard, click debouncing and input filters.
 */
public class MyUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the previous click was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content));
        showToast(context, content);
    }

    /**
     * Keeps Chinese characters out of the field.
     */
    public static void setEdNoChinaese(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }});
    }

    /**
     * The string's bytes as upper-case hex, two digits a byte: "AT" gives "4154".
     */
    public static String str2HexStr(String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
