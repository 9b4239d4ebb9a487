package com.selrivia.datalibrary.ItemVo;

import java.math.BigDecimal;

/**
 * Boxed types let any field stay null, so an unset value differs from zero. Money fields use
 * BigDecimal, while energy figures use Double.
 */
public class CreateItemAttributeVo {
    public String irCurrencyCode; // 投资收益，收益币种代码
    public Double irKilowattGeneratingIncome ; // 投资收益，收益千瓦发电收益
    public BigDecimal irItemCost; // 项目成本
    public Double erCarbonDioxideEmission; // 能源减排，二氧化碳排放量（吨）
    public Double erEqTreePlanting; // 能源减排，等效植树（亩）
    public Double erSavingStandardCoal; // 能源减排，等效标准煤（吨）
    public Integer erDefCus; // 能源减排，自定义（0：否；1：是）
    public Long electricityTemplate; // 电力价格模板（1：固定；2：峰平谷）
    /**
     * 固定电价
     */
    public Integer elecPriceSetting; // 电力价格， 固定价格设置 （1：默认；2：自定义）
    public BigDecimal sellElectricityPrice; // 电力价格，固定价格上网电价
    public BigDecimal buyElectricityPrice; // 电力价格，固定价格电网电价
    public BigDecimal irKilowattSubsidy; // 电力价格，固定价格千瓦补贴(元)
    public String iiInstallDate; // 安装日期
    public String  iiParallelInDate; // 并网日期
    public Double iiDesignPower; // 设计功率
    /**
     * Each unit code pairs with its value field, so iiDesignPower alone does not fix a magnitude.
     */
    public String iiDesignPowerUnit; // 设计功率的单位代码（W、Kw...）
    public String iiPlanGeneratedEnergyUnit; // 计划发电量单位代码（Wh、kWh...）
    public Double iiPlanGeneratedEnergy; // 计划发电量
    public String iiDesignManuf; // 设备生产厂商
    public Long itemId; // 站点ID
}
