/*
 * Holds figures for five states (all, normal, offline, alarm and warning), each with a status
 * field and a count field, all starting at zero.
 */
package com.selrivia.datalibrary;

public class StatusStatisticsInfo {

    public int allStatus;
    public int normalStatus;
    public int offlineStatus;
    public int alarmStatus;
    public int warnStatus;

    public int allCount;
    public int normalCount;
    public int offlineCount;
    public int alarmCount;
    public int warnCount;
}
