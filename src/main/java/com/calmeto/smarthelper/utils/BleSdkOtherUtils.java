/*
 * Static helpers that share no state: an endless spin animation, PN-code pattern checks,
 * integer-to-hex formatting, hiding the soft keyboard, Base64 decoding and writing bytes to a file
 * under the app's external "download" directory. isPnCode relies on isMatch, which relies on
 * isEmpty. All other methods stand alone.
 */
package com.calmeto.smarthelper.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.regex.Pattern;

public class BleSdkOtherUtils {
    /**
     * Matches one capital letter followed by 13 digits, 14 characters in total.
     */
    public static final String PN_CODE_14 = "^[A-Z]\\d{13}$"; // 14 位PN码正则
    public static final String PN_CODE_16 = "^[A-Z]\\d{15}$"; // 16 位PN码正则
    public static final String PN_CODE_18 = "^[A-Z]\\d{17}$"; // 18 位PN码正则

    /**
     * 设置等待动画
     * @param view
     */
    public static void setAnimation(View view,long d) {
        // Pivot values of 0.5 relative to the view itself make it spin about its own centre from 0
        // to 360 degrees.
        RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //动画持续时间：单位毫秒
        animation.setDuration(d);
        //设置插值器
        animation.setInterpolator(new LinearInterpolator());
        //设置是否重复执行
        animation.setRepeatCount(Animation.INFINITE);
        //开始动画
        view.startAnimation(animation);
    }

    /**
     * 判断字符串是否是正确的 PN 码
     * @param msg 14位或18位PN码
     * @return 是否是PN码
     */
    public static boolean isPnCode(String msg) {
        // Only the 14- and 18-character forms are accepted. For example "A1234567890123" passes,
        // while the same digits after a lowercase "a" fail.
        return isMatch(BleSdkOtherUtils.PN_CODE_14, msg) || isMatch(BleSdkOtherUtils.PN_CODE_18, msg);
    }


    /**
     * 判断是否匹配
     *
     * @param regex 正则
     * @param msg   字符串
     * @return 是否匹配
     */
    public static boolean isMatch(String regex, String msg) {
        // Null or empty input returns false before Pattern.matches runs, because matching against
        // null would throw. Otherwise the whole string must fit the pattern.
        return !(isEmpty(msg) || !Pattern.matches(regex, msg));
    }

    /**
     * 判断原字符串是否为空，若为空，则返回 true，否则返回 false
     * @param input CharSequence
     * @return boolean
     */
    public static boolean isEmpty(CharSequence input) {
        return null == input || input.length() == 0;
    }

    /**
     * 把int类型的数据转换成16进制的数据
     * 如果不是2位的话，转换成2位
     * @param a
     * @return
     */
    public static String integerToHexString(int a){
        // Negative input gives the unsigned two's-complement form, so -1 becomes "ffffffff".
        String hexString = Integer.toHexString(a);
        // Pads to an even length, not to exactly two characters: 10 gives "a" then "0A", 255 gives
        // "FF", and 256 gives "100" then "0100".
        if(hexString.length()%2 !=0){
            hexString="0"+hexString;
        }
        return hexString.toUpperCase();
    }

    /**
     * 关闭键盘
     */
    public static void closeKeyboard(Activity activity) {
        if(activity == null){
            return;
        }
        // getSystemService can return null, which the next check guards against.
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // The decor view's window token is used, so the keyboard closes whichever view in the
            // window has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 根据API级别解码base 64字符串并返回字节
     * @param data
     * @return
     */
    public static final byte[] base64dec(String data) {
        try {
            // java.util.Base64 exists only from API 26, so older devices get null without any
            // attempt to decode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Base64.getDecoder().decode(data);
            } else {
                return null;
            }
        } catch (Exception e) {
            // Malformed Base64 or null input throws inside decode, and the caller gets null here
            // instead of an exception.
            e.printStackTrace();
        }
    return null;
    }

    /**
     * Writes bytes as the file fileName inside the app's external "download" directory, replacing
     * any earlier entry at that path. Failures are only printed and are never reported to the
     * caller.
     */
    public static void createFileWithByte(Context context, byte[] bytes,String fileName) {
        // 首先配置输出目录
        File mCropFile = new File(context.getExternalFilesDir("download"),fileName);

        if (!mCropFile.exists()) {
            mCropFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bos = null;
        try {
            // 如果文件已存在，则删除原文件
            if(mCropFile.exists()){
                mCropFile.delete();
            }
            // 创建新文件
            mCropFile.createNewFile();
            // 文件写入流
            fileOutputStream = new FileOutputStream(mCropFile);
            // 将字节写入文件
            bos = new BufferedOutputStream(fileOutputStream);
            // A null bytes array throws here, and the catch below swallows it.
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The buffered stream was flushed right after writing, so closing the underlying
            // stream before bos loses no data.
            if (fileOutputStream != null) {
                try {
                    // 关闭文件写入流
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    // 关闭流
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
