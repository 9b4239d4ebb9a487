/*
 * Holds a project's property settings, prices and benefit figures as public fields, serializable
 * through Java serialization. Unlike ProjectBenefitsData, the er figures and irItemCost and
 * irKilowattSubsidy here are doubles rather than strings. Unit names such as iiDesignPowerUnit
 * travel as separate strings beside their numbers. No serialVersionUID is declared.
 */
package com.selrivia.datalibrary;

import java.io.Serializable;

public class ProjectInfoDetailsPropertyInfo implements Serializable {

    public double buyElectricityPrice;
    public String comment;
    public String createTime;
    public int createUser;
    public String elecPriceSetting;
    public String electricityTemplate;
    public double erCarbonDioxideEmission;
    public int erDefCus;
    public double erEqTreePlanting;
    public double erSavingStandardCoal;
    public String id;
    public String iiDesignManuf;
    public double iiDesignPower;
    public String iiDesignPowerUnit;
    public String iiInstallDate;
    public String iiParallelInDate;
    public double iiPlanGeneratedEnergy;
    public String iiPlanGeneratedEnergyUnit;
    public String irCurrencyCode;
    public double irItemCost;
    public double irKilowattGeneratingIncome;
    public double irKilowattSubsidy;
    public int itemBusinessId;
    public String itemId;
    public double sellElectricityPrice;
    public String updateTime;
    public String updateUser;

}
