/*
 * Wraps one list of selectable chart parameters behind a getter and setter; the sample above shows
 * each item as a display name with a key, and one item carrying an extra table of value and label
 * pairs.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceChartOptionalBean {


    /**
     * items : [{"rtuFullName":"发电功率","rtuName":"generationPower"},{"rtuFullName":"电网功率","rtuName":"gridPower"},{"rtuFullName":"A相电压","rtuName":"voltageA"},{"rtuFullName":"A相电流","rtuName":"electricCurrentA"},{"rtuFullName":"工作状态","rtuName":"ht00503"},{"rtuFullName":"储能充电电量","rtuName":"genace"},{"rtuFullName":"储能放电电量","rtuName":"genrac"},{"rtuFullName":"耗材寿命","rtuName":"fuelLife"},{"rtuFullName":"电池充电功率","rtuName":"batteryChargePower"},{"rtuFullName":"负载功率","rtuName":"loadPower"},{"rtuFullName":"BMS故障告警","rtuName":"bmsDeviceAlarm"},{"rtuFullName":"当前告警信息","rtuName":"currentFaultMessage","extra":{"enum":[["0","无告警"],["1","一级告警"],["2","二级告警"],["3","三级告警"],["4","四级告警"]]}},{"rtuFullName":"设备发电量计量","rtuName":"devicePowerGenerationMeasurement"},{"rtuFullName":"设备用电计量","rtuName":"deviceElectricityMeasurement"}]
     */

    private List<DeviceParameterSelectionData> items;

    /**
     * Returns the stored reference as is, null until setItems is called.
     */
    public List<DeviceParameterSelectionData> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setItems(List<DeviceParameterSelectionData> items) {
        this.items = items;
    }

}
