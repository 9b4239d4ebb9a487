package com.selrivia.datalibrary.ItemVo;

/**
 * Location is split into levels from country down to village. timezone here is a text string,
 * unlike the Integer timeZone in CreateItemVo.
 */
public class DeviceExtraDTO {
    public String deviceModel; // 设备型号
    public String deviceBrand; // 设备品牌
    public Integer ratingPower; // 额定功率
    public String imgUrl; // 二维码链接
    public Double lon; //经度
    public Double lat; // 纬度
    public String address; // 详细地址
    public String village; // 村
    public String town; // 乡镇
    public String county; // 县
    public String city; // 城市
    public String province; // 省
    public String country; // 国家
    public Long pid; // 子集ID
    public Integer itemBusinessId; // 10 单向网关 1 逆变器
    public String devType; // 设备类型 逆变器 单向网关
    public Integer itemTypeId;
    public String timezone; // 项目所在地时区，GMT+08：00（北京时间）
    public Integer productId;
    public Integer devTypeId;
    public String alias;
}
