/*
 * Holds six income and energy totals, all as Strings behind plain getters and setters, so no
 * arithmetic, rounding or formatting happens here and callers must parse each value before
 * computing with it.
 */
package com.selrivia.datalibrary;

public class AllEssECERIncomeOfItemIdData {
    /**
     * The currency code sits beside the amounts but nothing here ties it to them; each getter
     * returns exactly what its setter stored, including null for a value never set.
     */
    private String irCurrencyCode;
    private String irItemCost;
    private String sumBuyEle;
    private String sumGenerateEle;
    private String sumIrKilowattSubsidy;
    private String sumSellEle;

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

    public String getSumBuyEle() {
        return sumBuyEle;
    }

    public void setSumBuyEle(String sumBuyEle) {
        this.sumBuyEle = sumBuyEle;
    }

    public String getSumGenerateEle() {
        return sumGenerateEle;
    }

    public void setSumGenerateEle(String sumGenerateEle) {
        this.sumGenerateEle = sumGenerateEle;
    }

    public String getSumIrKilowattSubsidy() {
        return sumIrKilowattSubsidy;
    }

    public void setSumIrKilowattSubsidy(String sumIrKilowattSubsidy) {
        this.sumIrKilowattSubsidy = sumIrKilowattSubsidy;
    }

    public String getSumSellEle() {
        return sumSellEle;
    }

    public void setSumSellEle(String sumSellEle) {
        this.sumSellEle = sumSellEle;
    }
}
