/*
 * Holds a project's environmental and income figures as private strings behind plain getters and
 * setters. Every value, including amounts such as itemIncome and money, stays a String. Any
 * arithmetic or formatting must parse it first, and a value that was never set reads back as null.
 * Setters store the reference as given, with no validation or conversion.
 */
package com.selrivia.datalibrary;

public class ProjectBenefitsData {
    private String erCarbonDioxideEmission;//环境效益-减碳
    private String erEqTreePlanting;//环境效益-当量种树
    /**
     * Belongs with the other er-prefixed environmental fields, beside carbon dioxide and tree
     * planting.
     */
    private String erSavingStandardCoal;
    private String irCurrencyCode;//收益货币代码
    private String irItemCost;//项目成本
    private String irKilowattSubsidy;//收益-项目补贴
    private String itemIncome;//项目总收益
    private String itemYesterdayIncome;//项目昨日的收益
    /**
     * money has no currency field of its own; irCurrencyCode is the only currency code in this
     * class.
     */
    private String money;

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

    public String getErSavingStandardCoal() {
        return erSavingStandardCoal;
    }

    public void setErSavingStandardCoal(String erSavingStandardCoal) {
        this.erSavingStandardCoal = erSavingStandardCoal;
    }

    public String getIrCurrencyCode() {
        return irCurrencyCode;
    }

    public void setIrCurrencyCode(String irCurrencyCode) {
        this.irCurrencyCode = irCurrencyCode;
    }

    public String getIrItemCost() {
        return irItemCost;
    }

    public void setIrItemCost(String irItemCost) {
        this.irItemCost = irItemCost;
    }

    public String getIrKilowattSubsidy() {
        return irKilowattSubsidy;
    }

    public void setIrKilowattSubsidy(String irKilowattSubsidy) {
        this.irKilowattSubsidy = irKilowattSubsidy;
    }

    public String getItemIncome() {
        return itemIncome;
    }

    public void setItemIncome(String itemIncome) {
        this.itemIncome = itemIncome;
    }

    public String getItemYesterdayIncome() {
        return itemYesterdayIncome;
    }

    public void setItemYesterdayIncome(String itemYesterdayIncome) {
        this.itemYesterdayIncome = itemYesterdayIncome;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
