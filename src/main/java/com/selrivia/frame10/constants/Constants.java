/*
 * Holds base addresses and path fragments for remote services. The three _TEXT fields are built
 * from TestServer once, when the class initializes, so assigning a new TestServer later leaves
 * them unchanged; PPR, EMAIL and FILE are relative segments ending in a slash.
 */
package com.selrivia.frame10.constants;

public class Constants {
    public static String Online = "http://www.platform-a.example/";
    public static String TestServer = "http://api.test.platform-a.example/";
    public static String V2EMAIL = "http://ems.vendor-b.example/ems/";
    public static String V2EMAIL_TEXT = TestServer+"ems/";
    public static String V2PHONE = "http://sms.vendor-b.example/";
    public static String V2PHONE_TEXT = TestServer;
    public static String PHONE = "http://sms.vendor-b.example/sms/api/";
    public static String PHONE_TEXT = TestServer+"sms/api/";
    public static String IMG_URL = "http://img.portal-c.example/";
    public static String UPDATE = "https://app.portal-c.example/";
    public static String PPR    = "ppr/";
    public static String EMAIL  = "ems/";
    public static String FILE   = "file/";
    public static final String TestPPe = "http://203.0.113.10:9188";
}
