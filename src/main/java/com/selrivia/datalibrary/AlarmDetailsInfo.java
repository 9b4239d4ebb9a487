/*
 * Public-field holder for one alarm record: ten text fields, four longs, two flags and four ints
 * including level, with no validation or conversion.
 */
package com.selrivia.datalibrary;

/**
 * 告警详情的内容
 */
public class AlarmDetailsInfo {
    public String id;
    public String pname;
    public String advice;
    public String desc;
    public String alias;
    public String code;
    public String pn;
    public String sn;
    public String uname;
    public String deviceType;

    public long cts;
    public long gts;
    public long its;
    public long pid;

    public  boolean status;// 告警状态 ,
    public boolean handle;// 是否有处理指导 ,

    public int uid;
    public int devcode;
    public int devaddr;
    public int level;
}
