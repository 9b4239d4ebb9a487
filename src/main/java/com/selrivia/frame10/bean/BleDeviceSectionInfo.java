/*
 * Wraps one RtuBean as a section-list entry; isHeader() returns the flag given at construction, so
 * the list can tell header rows from item rows.
 */
package com.selrivia.frame10.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.selrivia.datalibrary.DeviceBean;

public class BleDeviceSectionInfo extends JSectionEntity {

    private DeviceBean.RtuBean rtuBean;


    private boolean isHeader;

    public BleDeviceSectionInfo(boolean isHeader, DeviceBean.RtuBean rtuBean) {
        this.isHeader = isHeader;
        this.rtuBean = rtuBean;
    }

    public DeviceBean.RtuBean getRtuBean() {
        return rtuBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
