/*
 * Holds the basic description of a project item, including its name, group, business and type
 * codes, regional location, address, coordinates, time zone, introduction and image.
 */
package com.selrivia.datalibrary.ItemVo;

/**
 * All fields are public and have no setters. Only country starts with a value, an empty string, so
 * it is non-null until a caller assigns null; the other references start as null.
 */
public class CreateItemVo {
    /**
     * 项目名称
     */
    public String itemName;
    /**
     * 集团id
     */
    public String itemGroupId;
    /**
     *  电站ID
     */
    public Long businessId;
    /**
     * 项目类型（1：分布式;2：集中式）
     */
    public Integer itemType;
    /**
     * 建档类型（1：发电站;2：电表;3：逆变器）
     */
    public  Integer itemBusinessId;
    /**
     * 省份
     */
    public  String province;
    /**
     *  城市
     */
    public  String city;
    /**
     *  地区
     */
    public  String area;
    /**
     *  项目地址
     */
    public String address;
    /**
     *  时区 （比如中国 +8）
     */
    public Integer timeZone;
    /**
     *  项目经度
     */
    public Double lng;
    /**
     *  项目维度
     */
    public Double lat;
    /**
     * 国家
     */
    public  String country="";
    /**
     * 省份，市区
     */
    public String xAddress;
    /**
     * 项目简介
     */
    public String introduce;
    /**
     * 项目图片
     */
    public String img;
}
