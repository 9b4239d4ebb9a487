/*
 * Describes a device to register: maker, model code, baud rate, address, entry mode and item type,
 * with further details held in a separate DeviceExtraDTO.
 */
package com.selrivia.datalibrary.ItemVo;

public class DeviceDTO {
    public String pn; // 厂商（不是逆变器型号）
    public Integer devcode; // 逆变器型号
    public String baudrate; // 波特率
    public Integer devaddr; // 逆变器地址
    public Integer entranceModel; // 1电站入口设备 0监测点入口设备
    public Integer pitemTypeId; // 建档类型（1：发电站，逆变器：2）
    public Boolean devcodeBind; // 是否绑定其他逆变器地址
    public String customerCode; // 公司码
    public DeviceExtraDTO extra;


    /**
     * Replaces the extra details reference, so passing null clears it.
     */
    public void setExtra(DeviceExtraDTO extra) {
        this.extra = extra;
    }
}
