/*
 * Maps a device to the drawable resource of its icon, either from a type code plus an online state
 * or from a single numeric data point value.
 */
package com.calmeto.smarthelper.utils;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.mesh.model.OnlineState;

public class IconGenerator {
    public static int getIcon(int type, OnlineState online) {
        switch (type) {
            // Types 0x301 and 0x201 get their fixed icon whatever the online state; every other
            // type falls through to the three bulb icons.
            case 0x301:
                return R.drawable.ic_rmt;
            case 0x201:
                return R.drawable.ic_low_power;
            default:
                // Any state other than OFFLINE or OFF, null included, yields the lit bulb.
                if(online == OnlineState.OFFLINE) {
                    return R.drawable.ic_bulb_offline;
                }
                else if(online == OnlineState.OFF) {
                    return R.drawable.ic_bulb_off;
                }else{
                    return R.drawable.ic_bulb_on;
                }
        }
    }

    /**
     * Uses the same three bulb icons as getIcon's default branch; only -1 counts as offline, so -2
     * or 5 both give the lit bulb.
     */
    public static int generateDeviceIconRes(int dataPointDZValue) {
        // 根据dataPointDZValue的值映射到不同的图标
        if (dataPointDZValue == -1) {
            // 值为-1时显示表示断网的图标
            return R.drawable.ic_bulb_offline;
        } else if (dataPointDZValue == 0) {
            // 值为0时显示表示关灯的图标
            return R.drawable.ic_bulb_off;
        } else {
            // 其他值时显示表示开灯的图标
            return R.drawable.ic_bulb_on;
        }
    }
}
