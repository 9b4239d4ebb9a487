/*
 * Bridges page script to the app: each @JavascriptInterface method can be called from JavaScript
 * in a WebView that registers this object. Most methods log their argument and post a MessageEvent
 * on the default EventBus. Each event is tagged with one of the H5_* strings and usually carries
 * the argument, so subscribers elsewhere do the work and the call returns at once. popUps instead
 * shows a toast through the stored context, and queryMtu returns BleScanActivity's static MTU
 * value straight to the script.
 */
package com.calmeto.smarthelper.h5;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.calmeto.smarthelper.ble.BleScanActivity;
import com.calmeto.wifi.bean.MessageEvent;
import com.yiyatech.utils.ext.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WebAppInterface {
    Context mContext;
    String className;
    private static final String TAG = "WebAppInterface";

    public WebAppInterface(Context context,String classNam) {
        this.mContext = context;
        this.className = classNam;
    }

    /**
     * Event tags that EventBus subscribers match on; the page's argument, when passed, travels
     * with the tag inside the MessageEvent.
     */
    public static final String H5_DOWNLOAD_SCENARIO = "H5_DOWNLOAD_SCENARIO";
    public static final String H5_ONE_SIMULATION_DATA = "H5_ONE_SIMULATION_DATA";
    public static final String H5_UPDATE_SCANARIO_PARAMETER = "H5_UPDATE_SCANARIO_PARAMETER";
    public static final String H5_ONE_SIMULATION_DATA_PARAMETER = "H5_ONE_SIMULATION_DATA_PARAMETER";
    public static final String H5_SIMULATION_DATA = "H5_SIMULATION_DATA";
    public static final String H5_QUERY_SCENARIO_INFO = "H5_QUERY_SCENARIO_INFO";
    public static final String H5_WEBVIEW_GOBACK = "H5_WEBVIEW_GOBACK";
    public static final String H5_WEBVIEW_LISTEN_KEYBOARD = "H5_WEBVIEW_LISTEN_KEYBOARD";

    @JavascriptInterface
    public void goBack(String toast) {
        // The argument is only logged; the posted event carries no payload.
        Log.e(TAG, "goBack: "  + toast);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GOBACK));


    }

    @JavascriptInterface
    public void queryLocalScenarios(String toast) {
        Log.e(TAG, "queryLocalScenarios: "  + toast);

    }

    @JavascriptInterface
    public void popUps(String toast) {
        // The page's text is shown as-is in a short toast.
        ToastUtils.showToastSHORT(mContext,toast);
    }

    @JavascriptInterface
    public void DownloadScenario(String id) {
        Log.e(TAG, "DownloadScenario: "  + id);
        EventBus.getDefault().post(new MessageEvent(H5_DOWNLOAD_SCENARIO,id));
    }

    @JavascriptInterface
    public void  queryScenarioInfo(String id) {
        Log.e(TAG, "queryScenarioInfo: "  + id);
        EventBus.getDefault().post(new MessageEvent(H5_QUERY_SCENARIO_INFO,id));
    }

    @JavascriptInterface
    public void  simulation(String parameter) {
        Log.e(TAG, "simulation: "  + parameter);
        EventBus.getDefault().post(new MessageEvent(H5_SIMULATION_DATA,parameter));

    }

    @JavascriptInterface
    public void  singleSimulation(String parameter) {
        Log.e(TAG, "singleSimulation: "  + parameter);
        EventBus.getDefault().post(new MessageEvent(H5_ONE_SIMULATION_DATA,parameter));

    }


    @JavascriptInterface
    public void  selectUpdataNew(String parameter) {
        Log.e(TAG, "selectUpdataNew: "  + parameter);
        // Posts a different tag from singleSimulation, so subscribers can tell the two calls apart
        // even though both pass the raw parameter.
        EventBus.getDefault().post(new MessageEvent(H5_ONE_SIMULATION_DATA_PARAMETER,parameter));

    }

    @JavascriptInterface
    public int  queryMtu() {
        // Read at call time, so the page gets whatever value the static field holds at that
        // moment.
        return  BleScanActivity.BleMtu ;
    }
    @JavascriptInterface
    public void  Listenkeyboard(String parameter) {

        Log.e(TAG, "goAlarmDetails: "  + parameter);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_LISTEN_KEYBOARD,parameter));

    }

}
