/*
 * Holds account, secret, token and userId strings as public fields, with no methods.
 */
package com.selrivia.datalibrary;

public class LoginInfo {
    public String account;
    public String secret;
    public String token;
    public String userId;
}
