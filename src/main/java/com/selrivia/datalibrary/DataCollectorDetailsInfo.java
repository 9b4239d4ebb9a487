package com.selrivia.datalibrary;

/**
 * 采集器详情
 */
public class DataCollectorDetailsInfo {
  public class ProtocolsBean{
      public String pn;
  }
    /**
     * Non-static inner types ProtocolsBean and ExtraBean need an outer instance for new.
     */
    public String alias;//数据记录器别名
    public long pid;//电站id
    public String pn;//驱动标识
    public String vcode;//采集器版本号
    public int did;//数据记录器id
    public int signal;//信号值
    /**
     * 0 means online, so a nonzero value must not be read as true.
     */
    public int status;//是否在线 0:在线 1:离线
    public int datFetch;//获取数据模式	0:轮询 2正负偏移 3 正偏移 4 正转反(同正偏移)
    public int startAddress;//通讯地址
    public String ccid;//CCID号
    public String firmwareVersion;//软件版本号
    public String typeName;//设备类型名称
    public int load;//是否加载中，调试使用
    public int uid;
    public int timezone;//所在时区
    public String didName;//协议名称
    public String transmissionMode;//传输方式
    public ExtraBean extra;
    public String baudrate;

    public class ExtraBean {
        public String country;//国家,
        public String county;//	县,
        public String city;//	市,
        public String province;//	省,
        public String town;//	乡镇,
        public String village;//	农村,
        public String address;//	详细地址,
        public String lat;//	纬度,
        public String lon;//	经度,

    }
}
