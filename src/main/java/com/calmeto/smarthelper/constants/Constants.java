/*
 * Holds server base addresses, path segments and an app id as public static strings; all but
 * BUGLY_APP_ID and TestPPe are non-final, so any code can reassign them at runtime.
 */
package com.calmeto.smarthelper.constants;

//全局参数设置
public class Constants {
  //bugly APP_ID
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  // 测试服务器
  public static String TestServer = "http://solar.test.vendor.example/";

  //升级信息地址
  public static String UPDATE = "https://app.monitor.example/";
  public static String FILE = "file/";
  public static String PPR = "ppr/";
  public static String EMAIL = "ems/";
  public static String IMG_URL = "http://img.monitor.example/";
  public static String PHONE = "sms/api/";
  // 线上服务器
  public static String Online = "http://www.cloud.example/";
  public static final String TestPPe = "http://203.0.113.10:9188";


}
