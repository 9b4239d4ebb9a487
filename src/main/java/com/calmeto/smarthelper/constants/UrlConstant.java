/*
 * Holds int mode codes, the current mode in type (initially RELEASE_NET) and BASE_URL, which the
 * static block fills in when the class loads.
 */
package com.calmeto.smarthelper.constants;

//全局参数设置
public class UrlConstant {
  public final static int RELEASE_NET = 1; // 发布到外网
  public final static int TEST_OUTER_NET = 2; //发布到外网
  public final static int PPR_URL = 3;
  public static String BASE_URL = "";
  public static int type = RELEASE_NET;

  static {
    BASE_URL = "http://www.cloud.example";
  }
}
