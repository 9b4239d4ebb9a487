package com.selrivia.datalibrary;

/**告警详情的对象*/
public class AlarmItemInfo {



    public String code;//文本	:告警编码 ,
    public String advice;//文本	:告警描述 ,
    public String desc;//文本	:告警描述 ,
    public String alias;//文本	:告警设备别名 ,
    public String pname;//文本	:电站名称 ,
    public String uname;//文本	:用户名称 ,
    public String id;//文本	:告警id ,
    public String pn;//文本	:监控协议标识 ,
    public String sn;//文本	:设备串号 ,
    public long cts;//整型	:告警生成时间戳 ,
    public long gts;//整型	:告警生成时间GMT +0时间戳 ,
    public long pid;//整型	:告警所属电站id,

    public int uid;//(integer): 告警所属用户 ,
    public int devcode;//(integer): 逆变器编码 ,
    public int devaddr;//(integer): 逆变器地址 ,

    public  boolean status;// 告警状态 ,
    /**
     * Level 0 means recovered, so only levels 1 to 3 mark an alarm that is still raised.
     */
    public int level;//告警等级, 0 已恢复 1:warning 2:error 3:emergency
    public boolean handle;// 是否有处理指导 ,


}
