/*
 * Holds string key names in public static fields; only ISLOGIN is final, so the others can be
 * reassigned.
 */
package com.calmeto.smarthelper.constants;

public class SpConfig {

  public static String user = "USER";
  public static String TOKEN = "token";
  public static String IS_ONLINE = "isOnline";
  public static String password = "PASSWORD";
  public static String LOGINPASSWORD = "LOGINPASSWORD";
  public final static String ISLOGIN = "ISLOGIN";

}
