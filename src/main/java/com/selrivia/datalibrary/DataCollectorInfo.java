/*
 * Pairs a total with a list of collector entries, each holding id, alias, status, timing, protocol
 * and firmware fields plus its own device list.
 */
package com.selrivia.datalibrary;

import java.util.ArrayList;

/**
 * 采集器数据列表
 */
public class DataCollectorInfo {
    public int total;
    public ArrayList<DataCollectorItemInfo> items;

   /**
    * Non-static inner class, so each entry made with new needs an enclosing DataCollectorInfo.
    */
   public  class DataCollectorItemInfo{
        public int did;//数据记录器id
        public String alias;//数据记录器别名
        public int status;//在线状态
        public int load;//装载中
        public int datFetch;//数据获取模式
        public int timezone;// 时区
        public String pn;// 协议标识符
        public String transmissionMode;//传输方式
        public int signal;//信号强度
        public String didName;//型号
        public  String typeName;//类型
        public String firmwareVersion;//当前版本号
        public  ArrayList<DeviceListInfo.DeviceItemInfo>  mDeviceDataTwo;

    }
}
