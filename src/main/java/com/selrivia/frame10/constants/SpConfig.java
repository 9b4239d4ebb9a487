/*
 * Lists string key names such as USER, TOKEN and ISLOGIN. Only ISLOGIN is final; the other keys
 * are mutable statics, so a reassignment changes the key seen by every later reader.
 */
package com.selrivia.frame10.constants;

public class SpConfig {
    public static String user = "USER";
    public static String password = "PASSWORD";
    public static final String ISLOGIN = "ISLOGIN";
    public static String nickname = "NICKNAME";
    public static String headPhoto = "HEADPHOTO";
    public static String phone = "PHONE";
    public static String email = "EMAIL";
    public static String save = "SAVE";
    public static String LOGINPASSWORD = "LOGINPASSWORD";
    //V2&V3
    public static String USER_LIST_1 = "user_list_1";
    public static String PASS_LIST_1 = "pass_list_1";
    public static String SECRET = "secret";
    public static String TOKEN = "token";
    public static String IS_PROJECT_DATA = "isProjectData";
    public static String ACCOUNT_TYPE = "accountType";
    public static String IS_TEST = "isTest";
}
