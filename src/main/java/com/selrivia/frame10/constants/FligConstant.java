/*
 * Collects constants: two string tags, BLE_CONNECT_SUCCESS and BLE_DISCONNECTED, plus integer
 * codes that are all distinct within this class. QuaryCollector here is 777, not the 28 of
 * ApiConfig.QuaryCollector, so the two must not be mixed.
 */
package com.selrivia.frame10.constants;

public class FligConstant {
    public final static String BLE_CONNECT_SUCCESS = "ble_Connect_Success";
    public final static int ADDRESSFILG = 1;
    public final static int TIMETOADDPROJECT = 2;
    public final static int CHILDPROJECTFRAGMENT = 3;
    public final static int FINISHMONITORFRAGMENT = 4;
    public final static int FINISHCHILDDEVICE = 5;
    public final static int REPLACEPHONENUMACTIVITY = 6;
    public final static int RefreshMessageActivity = 7;
    public final static int ReplaceEmailNumActivity = 8;
    public final static int WifiLinkActivity = 9;
    public final static int LOGINWIFILINK = 10;
    public final static int LogoutRegist = 11;
    /**
     * QrCode (10086) and Qr_photo (10010) sit far from the 1 to 11 run and from each other, so
     * none of these flags can be confused by value.
     */
    public final static int QrCode = 10086;
    public final static int Qr_photo = 10010;
    public final static int QuaryCollector = 777;
    public final static int CollectorWifiActivity = 666;
    public final static int REGISTERSHIQU = 888;
    public final static int ProjectMessageActivity = 8899;
    public final static int ProjectWarningDetailsActivity = 999;
    public final static int DeviceWarningDetailsActivity = 1111;
    public final static int ABLEMESSAGE = 2222;
    public final static int ABLEDEBUGE = 3333;
    public final static int MineMessageActivity = 4444;
    public static final String BLE_DISCONNECTED = "ble_disconnected";
}
