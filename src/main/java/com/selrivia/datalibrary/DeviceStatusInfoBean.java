/*
 * Holds device counts by status (error, nomarl, offline, standby, warning) plus a total, each
 * starting at 0.
 */
package com.selrivia.datalibrary;

public class DeviceStatusInfoBean {

    /**
     * Only offLineStatusNum has a setter; the other counts have getters alone, so the code shown
     * here leaves them at their initial 0. Nothing checks that the parts sum to totalNum.
     */
    private int errorStatusNum = 0;
    private int nomarlStatusNum = 0;
    private int offLineStatusNum = 0;
    private int standbyStatusNum = 0;
    private int totalNum = 0;
    private int warningStatusNum = 0;

    public int getErrorStatusNum() {
        return errorStatusNum;
    }

    public int getNomarlStatusNum() {
        return nomarlStatusNum;
    }

    public int getOffLineStatusNum() {
        return offLineStatusNum;
    }

    public void setOffLineStatusNum(int offLineStatusNum) {
        this.offLineStatusNum = offLineStatusNum;
    }

    public int getStandbyStatusNum() {
        return standbyStatusNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getWarningStatusNum() {
        return warningStatusNum;
    }
}
