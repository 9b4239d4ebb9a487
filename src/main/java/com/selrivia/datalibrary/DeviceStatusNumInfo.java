/*
 * Plain holder of per-status device counts, an online count and rate, and a pid string; public
 * fields, no logic.
 */
package com.selrivia.datalibrary;

public class DeviceStatusNumInfo {
    public int errorStatusNum;
    public int nomarlStatusNum;
    public int offLineStatusNum;
    public int onlineNum;
    public int standbyStatusNum;
    public int totalNum;
    public int warningStatusNum;
    public int protocolErrorStatusNum;
    public int faultStatusNum;
    public double onlineRate;
    public String pid;
}
