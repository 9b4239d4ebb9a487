package com.calmeto.smarthelper.mesh.Activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.activity.BleChooseActivity;
import com.calmeto.ble.activity.BleConfigActivity;
import com.calmeto.ble.activity.NetworkConfigSuccessActivity;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.bean.RootModel;
import com.calmeto.smarthelper.h5.WebAppInterface;
import com.calmeto.wifi.bean.MessageEvent;
import com.calmeto.wifi.util.CustomProgressDialog;
import com.calmeto.wifi.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yiyatech.utils.ext.StringUtils;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSimulationActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for the disconnect toast in bleWrite.
     */
    Context context;

    private BleDevice bleDevice;
    /**
     * Set only by the goback request, so that onBackPressed leaves the activity instead of
     * stepping back through WebView history.
     */
    private boolean isQuitActivity = false;

    private final static String TAG = "DeviceSimulationActivity";

    private String rw_uuid_service;// 读写服务UUID
    /**
     * bleNotify subscribes to this characteristic under rw_uuid_service, so it has to belong to
     * that service.
     */
    private String notif_uuid = "53300005-0023-4bd4-bbd5-a6920e4c5653"; // 接收数据的UUID
    private String rw_uuid_chara;// 读写特征UUID
    /**
     * initDevice fills this by matching notif_uuid across all services; afterwards it is only
     * logged.
     */
    private BluetoothGattCharacteristic mycharacteristic; // 接收数据的特征
    private CustomProgressDialog baseDialog;

    /**
     * Built while the activity is constructed on the main thread, so the dialog dismissal and the
     * read timeout posted here run on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Holds one permit, so only one simulation batch runs at a time; a request that arrives while
     * a batch is running sends nothing.
     */
    private final Semaphore semaphore = new Semaphore(1);

    /**
     * Order in which a one-click read requests types; typeIndex points into it.
     */
    private String[] typeArray = {"A","B","C","D","E"};

    /**
     * Index into typeArray of the next type to request; reset by each one-click read and by idle
     * or final replies.
     */
    private int typeIndex = 0;

    /**
     * Counts consecutive short idle replies since the last successful write; while it is 10 or
     * less such replies are absorbed, and after that they end a read.
     */
    private int readCount = 0;

    /**
     * Holds the parsed replies of a one-click read. Each one-click read starts it empty, and a
     * reply carrying a different model letter clears it too.
     */
    private RootModel rootModel = new RootModel();

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_simulation);
        context = this;
        // Registering here lets onEvent receive the page's goback and simulation events and
        // disconnect notices.
        EventBus.getDefault().register(this);
        Log.i(TAG, "onCreate: +WifiMessageActivity" + getIntent().getIntExtra("collectorWifi", 0));

        // These three extras are used unchanged for every write and for the notify subscription.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        // Must run before initWebView, which dereferences the bound webView.
        ButterKnife.bind(this);
        baseDialog = new CustomProgressDialog(this, "", R.drawable.frame, false);

        initWebView();

    }

    private void initWebView(){

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the bridge and for the langData and oneClickReadData calls made
        // from this class.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The page's bridge: go back and simulation come back through onEvent, popUps and queryMtu
        // answer directly.
        webView.addJavascriptInterface(new WebAppInterface(this, TAG), "Android");
        webView.loadUrl("file:///android_asset/dist/index.html");
        webView.setWebViewClient(MyWebViewClient);

        // BLE setup starts only after the page load has been requested.
        initDevice();

    }

    private void initDevice() {

        try {
            // The commands go out 100 ms apart; the sleeps run on the thread that called onCreate.
            bleWrite("AT+ENUPMODE=NO".getBytes());
            Thread.sleep(100);
            bleWrite("AT+UP2BLE=ON".getBytes());
            Thread.sleep(100);
            bleWrite("AT+UPMODE=ALL".getBytes());
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //通过 BleManager 获取 bluetoothGatt
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        //使用获取到的 BluetoothGatt 获取接收、发送数据的 BluetoothGattCharacteristic
        try {
            // If there is no GATT for the device, the exception is only shown as toasts and
            // bleNotify is skipped, so no replies will arrive.
            List<BluetoothGattService> serviceList = gatt.getServices();

            for (BluetoothGattService service : serviceList) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic charcter : characteristics) {
                    UUID uuid = charcter.getUuid();
                    Log.i(TAG, "DeviceMessageActivity onCreate:===== " + uuid.toString());
                    // If several services carry this UUID, the last match is kept.
                    if (uuid.toString().equals(notif_uuid)) {
                        mycharacteristic = charcter;
                    }
                }
            }
            //使用获取到 接收数据的BluetoothGattCharacteristic 设置数据接收监听
            bleNotify();
            Log.i(TAG, "DeviceMessageActivity mycharacteristic: " + mycharacteristic);
        } catch (Exception e) {
            showToast("服务为空");
            showToast(e.toString());
        }
    }

    WebViewClient MyWebViewClient = new WebViewClient() {

        // Counts page finishes. The reload after the first injection causes a second finish, which
        // skips injection, so the page reloads only once.
        private int onPageFinishedCount = 0;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageFinishedCount++;
            Log.d("WebView", "onPageFinished called " + onPageFinishedCount + " times for URL: " + url);
            if (onPageFinishedCount == 1) {
                JSONObject jsonObject = new JSONObject();
                // For example, "en" yields langData('{"i18n":"en"}').
                String language = Locale.getDefault().getLanguage();
                try {
                    jsonObject.put("i18n", language);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = jsonObject.toString();
                webView.evaluateJavascript("javascript:langData('" + data + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("JS", "Return value: " + value);
                        webView.reload();
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            // Only the js scheme is handled here. true is returned for every js URL, including
            // unknown authorities, so the WebView never navigates to one.
            if (uri.getScheme().equals("js")) {
                switch (uri.getAuthority()) {
                    case "goback":
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isQuitActivity = true;
                                onBackPressed();
                            }
                        });
                        break;

                    // Expects data such as
                    // {"model":"X","paramArrays":[{"type":"A","data":[...]}]}. Each entry becomes
                    // one C frame, written from a worker thread.
                    case "simulation":
                        Utils.showDialog(baseDialog);
                        // The dialog is shown even when no permit is available, but then nothing
                        // is sent.
                        if (semaphore.tryAcquire()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("js调用了Android的方法");
                                    String jsonData = uri.getQueryParameter("data");
                                    Log.d(TAG, "Received JSON data: " + jsonData);
                                    //用获取到的参数生成写入指令并发送到设备
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonData);
                                        String model = jsonObject.getString("model");
                                        JSONArray paramArrays = jsonObject.getJSONArray("paramArrays");
                                        for (int i = 0; i < paramArrays.length(); i++) {
                                            JSONObject paramArray = paramArrays.getJSONObject(i);
                                            String type = paramArray.getString("type");
                                            JSONArray data = paramArray.getJSONArray("data");

                                            Log.d(TAG, "Received JSON data11: " + paramArray.toString());

                                            String firstMessage = SendInstructionGeneration("C", model, type, data);

                                            Log.d(TAG, "send order: " + firstMessage);

                                            byte[] sendOrder = firstMessage.getBytes(StandardCharsets.UTF_8);
                                            // Waits 1500 ms before every frame, the first
                                            // included, which spaces successive writes.
                                            Thread.sleep(1500);
                                            bleWrite(sendOrder);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A parse or build error stops the remaining entries, but
                                        // frames already written stay sent.
                                        showToast(getString(R.string.send_no));
                                    } finally {
                                        // Released in finally, so a failed batch does not block
                                        // later simulations.
                                        semaphore.release();
                                    }
                                    // Dismissal comes 5 s after the last write is queued, whatever
                                    // the device replies.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Utils.dismissDialog(baseDialog);
                                        }
                                    },5000);
                                }
                            }).start();
                        }
                        break;
                    // Resets the read state and requests type A; from then on bleNotify drives the
                    // remaining types.
                    case "oneClickRead":
                        isReadValue = false;
                        typeIndex = 0;
                        rootModel.setParamArrays(null);
                        Utils.showDialog(baseDialog);
                        String jsonData = uri.getQueryParameter("data");
                        Log.d(TAG, "Received JSON data: " + jsonData);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String model = jsonObject.getString("model");
                            readFirsh(model, typeArray[typeIndex]);
                            // One 10 s timeout covers the whole read, not each type; bleNotify
                            // cancels it when the read ends.
                            handler.postDelayed(runnable, 10000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.dismissDialog(baseDialog);
                        }
                        break;
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };

    /**
     * Set when a read ends, so a timeout that has already been posted does nothing.
     */
    boolean isReadValue = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isReadValue){
                return;
            }
            Utils.dismissDialog(baseDialog);
            showToast(getString(R.string.read_timeout));
        }
    };

    @Override
    public void onBackPressed() {
        // After goback the activity closes directly; otherwise back steps through WebView history
        // first.
        if (isQuitActivity) {
            super.onBackPressed();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Writes are asynchronous. When the device is not connected, the frame is dropped after a
     * toast, and the callbacks only log, apart from resetting readCount on success.
     */
    private void bleWrite(byte[] sendOrder) {

        if (!BleManager.getInstance().isConnected(bleDevice)) {
            ToastUtils.showToastSHORT(context, getString(R.string.ble_disconnect_tips));
            return;
        }
        // The false argument turns off FastBle's packet splitting, so each frame is passed as one
        // write.
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                sendOrder,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                        readCount = 0;
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i(TAG, "onWriteFailure: 发送数据到设备失败," + exception.toString());
                    }
                });
    }

    // 监听设备发送过来的数据
    public void bleNotify() {
        BleManager.getInstance().notify(bleDevice, rw_uuid_service,
                notif_uuid, new BleNotifyCallback() {
                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        // Converts the raw bytes to hex and then decodes that back into text.
                        String str = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        String [] strArray = new String[0];
                        Log.i(TAG, "onCharacteristicChanged: 读特征值数据成功，数据：" + str);
                        if (!TextUtils.isEmpty(str)) {
                            // One notification may carry several records separated by CRLF.
                            strArray = str.split("\r\n");
                        }
                        // "OK".contains(str) also matches "O" and "K". Up to 11 such idle replies
                        // are absorbed, and each closes the dialog and resets typeIndex.
                        if (("------".equals(str) || "OK".contains(str) || "".equals(str)) && readCount <= 10) {
                            try {
                                readCount++;
                                Thread.sleep(200);
                                typeIndex = 0;
                                Utils.dismissDialog(baseDialog);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A data reply. Every record is parsed, then typeIndex advances once
                            // per notification, not once per record.
                            if (str.contains("S<")) {

                                if (strArray.length > 0){
                                    for (int i = 0; i < strArray.length; i++) {
                                        addRootModel(strArray[i]);
                                    }
                                }else{
                                    addRootModel(str);
                                }
                                typeIndex++;
                                // With model X the final marker is "S<XE". Its arrival sends the
                                // collected model to the page and cancels the timeout.
                                if (str.contains("S<"+rootModel.getModel()+"E")){
                                    Utils.dismissDialog(baseDialog);
                                    oneClickReadData();
                                    typeIndex = 0;
                                    isReadValue = true;
                                    handler.removeCallbacks(runnable);
                                    return;
                                }
                                // Otherwise it requests the next type. If five replies arrive
                                // without the E marker, no further request goes out and the
                                // timeout ends the read.
                                if (typeIndex < typeArray.length){
                                    readFirsh(rootModel.getModel(),typeArray[typeIndex]);
                                }
                            } else {
                                // Any other reply, including idle replies once readCount is above
                                // 10, ends the read without sending anything to the page.
                                typeIndex = 0;
                                isReadValue = true;
                                handler.removeCallbacks(runnable);
                                Utils.dismissDialog(baseDialog);
                            }
                        }
                    }

                    @Override
                    public void onNotifySuccess() {
                        Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.i(TAG, "onReadFailure: 读特征值数据失败" + exception.toString());
                    }
                });
    }

    /**
     * Parses one record into rootModel. For example, "S<XA;1,25,C;2,on;ABCD>" splits on ';' into
     * header "XA", giving model X and type A, the items ("1","25","℃") and ("2","on",""), and a
     * last segment that is dropped.
     */
    public void addRootModel(String str){

        if (!str.contains("S<")) return;
        if (str.indexOf("S<") != 0){
            // Drops the text before the first "S<".
            str = str.substring(str.indexOf("S<"));
        }
        String[] dataArray = str.split(";");
        if (dataArray.length > 0) {
            // replace removes every "S<", and only the first two remaining characters are used; a
            // shorter header is ignored.
            String head = dataArray[0].replace("S<", "");
            if (head.length() >= 2) {
                String model = String.valueOf(head.charAt(0));
                String type = String.valueOf(head.charAt(1));
                // A reply for another model discards everything collected so far.
                if (StringUtils.isEmpty(rootModel.getModel()) || !model.equals(rootModel.getModel())){
                    rootModel.setModel(model);
                    rootModel.setParamArrays(null);
                }
                if (rootModel.getParamArrays() == null){
                    rootModel.setParamArrays(new ArrayList<>());
                }

                List<RootModel.DataItem> dataItems = new ArrayList<>();
                // Starts after the header and stops before the last segment, which holds the CRC
                // and '>'.
                for (int i = 1; i < dataArray.length - 1; i++) {
                    RootModel.DataItem item;
                    String dataItem = dataArray[i];
                    String[] itemData = dataItem.split(",");
                    if (itemData.length == 2) {
                        item = new RootModel.DataItem(itemData[0], itemData[1], "");
                    } else if (itemData.length == 3) {
                        String unit = convertUnit(itemData[2]);
                        item = new RootModel.DataItem(itemData[0], itemData[1], unit);
                    }else{
                        // Items with other field counts are kept as empty placeholders, so the
                        // item count still matches the segment count.
                        item = new RootModel.DataItem("", "", "");
                    }
                    dataItems.add(item);
                }
                RootModel.ParamArray paramArray = new RootModel.ParamArray(type, dataItems);
                if (rootModel.getParamArrays() != null){
                    rootModel.addParamArrays(paramArray);
                }
            }
        }
    }

    /**
     * Inverse of the unit mapping in the JSON SendInstructionGeneration, so ℃ and ℉ reach the page
     * as symbols. Any other unit passes through unchanged.
     */
    private String convertUnit(String str) {
        switch (str) {
            case "C":
                return "℃";
            case "F":
                return "℉";
            default:
                return str;
        }
    }

    /**
     * Returns the bytes after the first 8, for example 2 bytes from a 10-byte message. null or 8
     * bytes or fewer give an empty array.
     */
    public byte[] filterFirst8Bytes(byte[] requestMessage) {
        if (requestMessage == null || requestMessage.length <= 8) {
            // 如果数据长度不足8字节，返回空数组
            return new byte[0];
        }

        // 计算过滤后的数据长度
        int filteredLength = requestMessage.length - 8;
        byte[] filteredData = new byte[filteredLength];

        // 将过滤后的数据复制到新数组
        System.arraycopy(requestMessage, 8, filteredData, 0, filteredLength);

        return filteredData;
    }


    public void showToast(Object msg) {
        // Skips null and the literal text "null".
        if (msg != null && !msg.equals("null")) {
            ToastUtils.showToastSHORT(this, msg.toString());
        }
    }

    public void oneClickReadData() {
        // serializeNulls makes null fields appear as null in the JSON instead of being left out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String data = gson.toJson(rootModel);
        Log.e(TAG, "oneClickReadData: " + data);
        // 作为转义后的JS字符串字面量传入，避免设备数据中的引号破坏脚本
        webView.loadUrl("javascript:oneClickReadData(" + JSONObject.quote(data) + ")");
    }

    /**
     * For model X and type A this writes "R<XA;" followed by four hex CRC digits and ">".
     */
    private void readFirsh(String model, String type) {
        String firstMessage = SendInstructionGeneration("R", model, type);
        byte[] sendOrder = firstMessage.getBytes(StandardCharsets.UTF_8);
        bleWrite(sendOrder);
    }

    /**
     * The batch count is the rounded-up quotient: 7 items with batchSize 3 give (7+2)/3 = 3
     * batches holding items 0-2, 3-5 and 6. A batchSize of 0 throws ArithmeticException.
     */
    public static List<JSONArray> splitJSONArray(JSONArray jsonArray, int batchSize) throws JSONException {
        List<JSONArray> batches = new ArrayList<>();
        int totalLength = jsonArray.length();
        int batchCount = (totalLength + batchSize - 1) / batchSize; // 计算需要分割的批次数量

        for (int i = 0; i < batchCount; i++) {
            JSONArray batchArray = new JSONArray();
            int start = i * batchSize;
            int end = Math.min(start + batchSize, totalLength);

            for (int j = start; j < end; j++) {
                batchArray.put(jsonArray.get(j));
            }

            batches.add(batchArray);
        }

        return batches;
    }

    /**
     * Builds a request frame with no items. The CRC is computed over body only, for example "B;",
     * so mode and model are not covered.
     */
    private String SendInstructionGeneration(String mode, String model, String type) {
        // 生成指令字符串
        String header = mode + "<" + model;
        String body = type + ";";
        byte[] crcResult = calculateCRC(body.getBytes());
        String crcHex = String.format("%02X", crcResult[1]) + String.format("%02X", crcResult[0]);
        String senMsg = header + body + crcHex + ">";
        Log.e(TAG, "SendInstructionGeneration: " + senMsg);
        return senMsg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Page events are re-entered through the URL handler, and Uri.encode
     * lets getQueryParameter there decode the data back unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("ble_disconnected".equals(event.getMessage())) {
            try {
                // A disconnect tears down only when NetworkConfigSuccessActivity is not open.
                if (NetworkConfigSuccessActivity.mContext == null || NetworkConfigSuccessActivity.mContext.isFinishing()) {
                    intoBleScanActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (WebAppInterface.H5_WEBVIEW_GOBACK.equals(event.getMessage())) {
            MyWebViewClient.shouldOverrideUrlLoading(webView, "js://goback");
        } else if (WebAppInterface.H5_SIMULATION_DATA.equals(event.getMessage())) {
            MyWebViewClient.shouldOverrideUrlLoading(webView, "js://simulation?data=" + Uri.encode(event.getData()));
        }
    }

    /**
     * Disconnects every device, finishes both BLE setup activities through their static
     * references, then finishes this one.
     */
    private void intoBleScanActivity() {
        BleManager.getInstance().disconnectAllDevice();
        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleConfigActivity.mContext);
        finish();
    }

    /**
     * For example, type A with [{"id":1,"value":25,"unit":"℃"},{"id":2,"value":"on"}] gives body
     * "A;1,25,C;2,on;". With mode C and model X the frame is "C<XA;1,25,C;2,on;" plus the CRC and
     * ">".
     */
    private String SendInstructionGeneration(String mode, String model, String type, JSONArray paramIdAddValue) {
        // 生成指令字符串
        String header = mode + "<" +  model;
        String body = type + ";";
        // With a null array the body is just the type and ';'. An empty array gives "A;;" because
        // of the trailing ';'.
        if (paramIdAddValue != null) {
            try {
                for (int i = 0; i < paramIdAddValue.length(); i++) {
                    JSONObject jsonObject = paramIdAddValue.getJSONObject(i);
                    // Items are "id,value[,unit]", joined by ';' with a trailing ';'. A missing
                    // "unit" means none. A missing or non-integer "id" throws, and no frame is
                    // returned.
                    body += jsonObject.getInt("id");
                    body +=  "," + jsonObject.get("value");
                    String unit = jsonObject.optString("unit");
                    if (!TextUtils.isEmpty(unit)) {
                        switch(unit){
                            case "℃":
                                body += "," + "C";
                                break;
                            case "℉":
                                body += "," + "F";
                                break;
                            default:
                                body += "," + unit;
                                break;
                        }
                    }
                    if (i < paramIdAddValue.length() - 1) {
                        body += ";";
                    }

                }
                body += ";";
                Log.e(TAG, "SendInstructionGeneration: " + body);
            } catch (JSONException e) {
                e.printStackTrace();
                // Rethrown unchecked so that the simulation thread's catch reports the failure and
                // stops the batch.
                throw new IllegalArgumentException(e);
            }
        }
        // As in the request variant, the CRC covers body only and not mode or model.
        byte[] crcResult = calculateCRC(body.getBytes());
        String crcHex = String.format("%02X", crcResult[1]) + String.format("%02X", crcResult[0]);
        return header + body + crcHex + ">";
    }

    /**
     * Here the model sits inside body, so the CRC covers it and the header is just mode and "<".
     * For example, model X, type A and [["1","25"],["2","on","C"]] give body "XA;1,25;2,on,C;".
     * null or empty entries add nothing.
     */
    private String SendInstructionGeneration(String mode, String model, String type, List<String[]> paramIdAddValue) {
        // 生成指令字符串
        String header = mode + "<";
        String body = model + type + ";";
        if (paramIdAddValue != null) {
            for (int i = 0; i < paramIdAddValue.size(); i++) {
                String[] params = paramIdAddValue.get(i);
                if (params == null || params.length <= 0) {
                    continue;
                }
                for (int j = 0; j < params.length; j++) {
                    body += params[j];
                    if (j < params.length - 1) {
                        body += ",";
                    }
                }
                if (i < paramIdAddValue.size() - 1) {
                    body += ";";
                }
            }
            body += ";";
        }
        byte[] crcResult = calculateCRC(body.getBytes());
        String crcHex = String.format("%02X", crcResult[1]) + String.format("%02X", crcResult[0]);
        return header + body + crcHex + ">";
    }

    /**
     * crc校验
     *
     * @param data 原始数据
     * @return 小端模式的校验码
     */
    public static byte[] calculateCRC(byte[] data) {
        // CRC-16/MODBUS: initial value 0xFFFF and reflected polynomial 0xA001, applied bit by bit
        // to each byte.
        int crc = 0xFFFF;
        int polynomial = 0xA001;

        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >>> 1) ^ polynomial;
                } else {
                    crc = crc >>> 1;
                }
            }
        }

        // Returned low byte first. Callers print index 1 and then index 0, so a CRC of 0x1234
        // becomes {0x34,0x12} and then the text "1234".
        byte lowByte = (byte) (crc & 0xFF);
        byte highByte = (byte) ((crc >>> 8) & 0xFF);

        return new byte[]{lowByte, highByte};
    }
}
