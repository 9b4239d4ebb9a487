/*
 * Application subclass that keeps app-wide state in public fields with plain getters and setters:
 * login info, token, secret, the chosen project, device and group, creation-flow data, a Bluetooth
 * GATT characteristic and the login activity. onCreate publishes the instance into two static
 * fields, installs MultiDex and registers skins through QDSkinManager. The static accessors and
 * getCodeString read those static fields, so they work only after onCreate has run. getCodeString
 * turns a job name and numeric code into message text, falling back to a generic error string.
 */
package com.selrivia.frame10.frame;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.selrivia.datalibrary.AdditionalInfo;
import com.selrivia.datalibrary.CreateDeviceInfo;
import com.selrivia.datalibrary.CreateProjectAttributeInfo;
import com.selrivia.datalibrary.CreateProjectBasicInfo;
import com.selrivia.datalibrary.DeviceListInfo;
import com.selrivia.datalibrary.GroupListOfCreateInfo;
import com.selrivia.datalibrary.LoginVo;
import com.selrivia.datalibrary.MultiDeviceInfo;
import com.selrivia.datalibrary.ProjectParamsInfo;
import com.selrivia.frame10.R;
import com.selrivia.frame10.skin.QDSkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmartLinkApplication extends FrameApplication {
    /**
     * Both this and instance point at the same object, set in onCreate; until then they are null
     * and every static accessor below fails or returns null.
     */
    public static SmartLinkApplication mApplication;
    public static SmartLinkApplication instance;
    public BluetoothGattCharacteristic characteristic;
    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * Job name mapped to a code-to-message table; getCodeString reads only this map, so the
     * category maps below are reached through it only if placed into it.
     */
    public static Map<String, Map<Integer, String>> codeMap = new HashMap<>();
    /**
     * Per-category code-to-text tables, static and shared by the whole process.
     */
    public static Map<Integer, String> cssMap = new HashMap<>();
    public static Map<Integer, String> dccMap = new HashMap<>();
    public static Map<Integer, String> drtMap = new HashMap<>();
    public static Map<Integer, String> almMap = new HashMap<>();
    public static Map<Integer, String> upgMap = new HashMap<>();
    public static Map<Integer, String> dgmMap = new HashMap<>();
    public static Map<Integer, String> devMap = new HashMap<>();
    public static Map<Integer, String> hmiMap = new HashMap<>();
    public static Map<Integer, String> pprMap = new HashMap<>();
    public static Map<Integer, String> ppeMap = new HashMap<>();
    /**
     * The volatile state fields make a write from one thread visible to readers on others; each
     * getter or setter is a single read or write with no other locking.
     */
    public volatile LoginVo loginInfo;

    public LoginVo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginVo loginInfo) {
        this.loginInfo = loginInfo;
    }
    public volatile String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public volatile String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public volatile ArrayList<MultiDeviceInfo> mMultiDeviceInfo;

    public ArrayList<MultiDeviceInfo> getMultiDeviceInfo() {
        return mMultiDeviceInfo;
    }

    public void setMultiDeviceInfo(ArrayList<MultiDeviceInfo> mMultiDeviceInfo) {
        this.mMultiDeviceInfo = mMultiDeviceInfo;
    }

    public volatile CreateDeviceInfo mCreateDeviceInfo;

    public CreateDeviceInfo getCreateDeviceInfo() {
        return mCreateDeviceInfo;
    }

    public void setCreateDeviceInfo(CreateDeviceInfo mCreateDeviceInfo) {
        this.mCreateDeviceInfo = mCreateDeviceInfo;
    }

    public volatile AdditionalInfo mAdditionalInfo;

    public AdditionalInfo getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo mAdditionalInfo) {
        this.mAdditionalInfo = mAdditionalInfo;
    }

    public volatile CreateProjectBasicInfo projectCreateInfo;

    public CreateProjectBasicInfo getCreateProjectInfo() {
        return projectCreateInfo;
    }

    public void setCreateProjectInfo(CreateProjectBasicInfo projectCreateInfo) {
        this.projectCreateInfo = projectCreateInfo;
    }

    public volatile CreateProjectAttributeInfo projectCreateAttributeInfo;

    public CreateProjectAttributeInfo getCreateProjectAttributeInfo() {
        return projectCreateAttributeInfo;
    }

    public void setCreateProjectAttributeInfo(CreateProjectAttributeInfo projectCreateAttributeInfo) {
        this.projectCreateAttributeInfo = projectCreateAttributeInfo;
    }

    public volatile ProjectParamsInfo.RecordsBean projectInfo;

    public ProjectParamsInfo.RecordsBean getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectParamsInfo.RecordsBean projectInfo) {
        this.projectInfo = projectInfo;
    }

    public volatile DeviceListInfo.DeviceItemInfo deviceInfo;

    public DeviceListInfo.DeviceItemInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceListInfo.DeviceItemInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public volatile GroupListOfCreateInfo mOneGroupsInfo;

    public GroupListOfCreateInfo getOneGroupsInfo() {
        return mOneGroupsInfo;
    }

    public void setOneGroupsInfo(GroupListOfCreateInfo mOneGroupsInfo) {
        this.mOneGroupsInfo = mOneGroupsInfo;
    }

    /**
     * Activity reference handed in by setLoginActivity and returned as is by getLoginActivity.
     */
    public volatile Activity mActivity;

    public void setLoginActivity(Activity activity) {
        this.mActivity=activity;
    }

    public Activity getLoginActivity() {
        return this.mActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before QDSkinManager.install, because that call reaches
        // getFrameApplicationContext, which dereferences mApplication; with the order swapped it
        // would throw a NullPointerException.
        mApplication = this;
        MultiDex.install(this);
        instance = this;
        QDSkinManager.install(getFrameApplicationContext());
    }

    /**
     * Looks up the job table, then the code within it. Example: if codeMap maps "a" to {3: "ok"},
     * then ("a", 3) returns "ok", while ("a", 4) or an unknown job returns the err_ string
     * resource. A null job is looked up like any other HashMap key.
     */
    public static String getCodeString(String job, int code) {
        if (codeMap.get(job) != null) {
            if (codeMap.get(job).get(code) != null) {
                return codeMap.get(job).get(code);
            } else {
                return mApplication.getString(R.string.err_);
            }
        } else {
            return mApplication.getString(R.string.err_);
        }
    }

    /**
     * Same object as getInstance, typed as SmartLinkApplication so callers can reach the state
     * getters.
     */
    public static SmartLinkApplication getFrameApplication() {
        return mApplication;
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set mApplication.
     */
    public static Context getFrameApplicationContext() {
        return mApplication.getApplicationContext();
    }
}
