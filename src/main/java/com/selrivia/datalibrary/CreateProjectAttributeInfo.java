/*
 * Collects the attributes for creating a project: install and grid-connection dates, inverter
 * design values, planned generation, cost and price figures, and environmental equivalents. All
 * values except erDefCus are Strings, and quantities keep their unit in a separate field, so pairs
 * such as iiDesignPower and iiDesignPowerUnit have to be set together. Every field is public and,
 * apart from itemId, also has a getter and setter that only read or assign it.
 */
package com.selrivia.datalibrary;

/**
 * 创建项目属性所需要传递的内容
 */
public class CreateProjectAttributeInfo {
    /**
     * No accessor pair exists for itemId, so code that fills this object only through setters
     * leaves it null.
     */
    public String itemId;
    /**
     * 安装日期
     */
    public String iiInstallDate;//yyyy-mm-dd
    /**
     * 并网 确认日期
     */
    public String iiParallelInDate;//yyyy-mm-dd
    /**
     * 逆变器型号
     */
    public String iiDesignManuf;
    /**
     * 逆变器功率kw
     */
    public String iiDesignPower;
    /**
     * 逆变器单位 kw w
     */
    public String iiDesignPowerUnit;
    /**
     * 设计发电量
     */
    public String iiPlanGeneratedEnergy;
    /**
     * 发电量单位 kwh Mwh
     */
    public String iiPlanGeneratedEnergyUnit;
    /**
     * 货币单位
     */
    public String irCurrencyCode;
    /**
     * 项目投资成本
     */
    public String irItemCost;
    /**
     * 0：上网电价用户设置
     */
    public String irKilowattGeneratingIncome;
    /**
     * 每千瓦时补贴
     */
    public String irKilowattSubsidy;
    /**
     * 购电 价格
     */
    public String buyElectricityPrice;
    /**
     * 售电价格
     */
    public String sellElectricityPrice;
    /**
     * 电价设定  0 为平站统一设定
     */
    public String elecPriceSetting;
    /**
     * 使用标准煤量
     */
    public String erSavingStandardCoal;
    /**
     * 二氧化碳排放量
     */
    public String erCarbonDioxideEmission;
    /**
     * 等效植树
     */
    public String erEqTreePlanting;
    /**
     * 定义单位  货币0：社会平均电价 1：0————1.2/千瓦时
     * 其它1：千瓦
     */
    public int erDefCus;

    /**
     * The accessors below only read or assign their field; since the fields are public too, a
     * value written directly is returned by its getter.
     */
    public String getIiInstallDate() {
        return iiInstallDate;
    }

    /**
     * Stored as given; nothing here parses the date, checks its year-month-day form or compares it
     * with the grid-connection date.
     */
    public void setIiInstallDate(String iiInstallDate) {
        this.iiInstallDate = iiInstallDate;
    }

    public String getIiParallelInDate() {
        return iiParallelInDate;
    }

    public void setIiParallelInDate(String iiParallelInDate) {
        this.iiParallelInDate = iiParallelInDate;
    }

    public String getIiDesignManuf() {
        return iiDesignManuf;
    }

    public void setIiDesignManuf(String iiDesignManuf) {
        this.iiDesignManuf = iiDesignManuf;
    }

    public String getIiDesignPower() {
        return iiDesignPower;
    }

    /**
     * Numeric text whose scale depends on iiDesignPowerUnit: 5 with kw and 5000 with w describe
     * the same power, and nothing here converts between them.
     */
    public void setIiDesignPower(String iiDesignPower) {
        this.iiDesignPower = iiDesignPower;
    }

    public String getIiDesignPowerUnit() {
        return iiDesignPowerUnit;
    }

    public void setIiDesignPowerUnit(String iiDesignPowerUnit) {
        this.iiDesignPowerUnit = iiDesignPowerUnit;
    }

    public String getIiPlanGeneratedEnergy() {
        return iiPlanGeneratedEnergy;
    }

    /**
     * Read together with iiPlanGeneratedEnergyUnit: 1.2 with Mwh equals 1200 with kwh.
     */
    public void setIiPlanGeneratedEnergy(String iiPlanGeneratedEnergy) {
        this.iiPlanGeneratedEnergy = iiPlanGeneratedEnergy;
    }

    public String getIiPlanGeneratedEnergyUnit() {
        return iiPlanGeneratedEnergyUnit;
    }

    public void setIiPlanGeneratedEnergyUnit(String iiPlanGeneratedEnergyUnit) {
        this.iiPlanGeneratedEnergyUnit = iiPlanGeneratedEnergyUnit;
    }

    public String getIrCurrencyCode() {
        return irCurrencyCode;
    }

    /**
     * No code here links the currency code to the cost or price fields.
     */
    public void setIrCurrencyCode(String irCurrencyCode) {
        this.irCurrencyCode = irCurrencyCode;
    }

    public String getIrItemCost() {
        return irItemCost;
    }

    public void setIrItemCost(String irItemCost) {
        this.irItemCost = irItemCost;
    }

    public String getIrKilowattGeneratingIncome() {
        return irKilowattGeneratingIncome;
    }

    public void setIrKilowattGeneratingIncome(String irKilowattGeneratingIncome) {
        this.irKilowattGeneratingIncome = irKilowattGeneratingIncome;
    }

    public String getIrKilowattSubsidy() {
        return irKilowattSubsidy;
    }

    public void setIrKilowattSubsidy(String irKilowattSubsidy) {
        this.irKilowattSubsidy = irKilowattSubsidy;
    }

    public String getBuyElectricityPrice() {
        return buyElectricityPrice;
    }

    public void setBuyElectricityPrice(String buyElectricityPrice) {
        this.buyElectricityPrice = buyElectricityPrice;
    }

    public String getSellElectricityPrice() {
        return sellElectricityPrice;
    }

    public void setSellElectricityPrice(String sellElectricityPrice) {
        this.sellElectricityPrice = sellElectricityPrice;
    }

    public String getElecPriceSetting() {
        return elecPriceSetting;
    }

    /**
     * Held as text even though its noted values are numbers such as 0, so a check for that case
     * compares strings.
     */
    public void setElecPriceSetting(String elecPriceSetting) {
        this.elecPriceSetting = elecPriceSetting;
    }

    public String getErSavingStandardCoal() {
        return erSavingStandardCoal;
    }

    public void setErSavingStandardCoal(String erSavingStandardCoal) {
        this.erSavingStandardCoal = erSavingStandardCoal;
    }

    public String getErCarbonDioxideEmission() {
        return erCarbonDioxideEmission;
    }

    public void setErCarbonDioxideEmission(String erCarbonDioxideEmission) {
        this.erCarbonDioxideEmission = erCarbonDioxideEmission;
    }

    public String getErEqTreePlanting() {
        return erEqTreePlanting;
    }

    public void setErEqTreePlanting(String erEqTreePlanting) {
        this.erEqTreePlanting = erEqTreePlanting;
    }

    public int getErDefCus() {
        return erDefCus;
    }

    /**
     * The only int field, so it is 0 when never set, which selects the option the field's note
     * lists as 0.
     */
    public void setErDefCus(int erDefCus) {
        this.erDefCus = erDefCus;
    }
}
