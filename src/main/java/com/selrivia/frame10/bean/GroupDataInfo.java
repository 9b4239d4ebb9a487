/*
 * Pairs a heading string with a list of RtuBean entries.
 */
package com.selrivia.frame10.bean;

import com.selrivia.datalibrary.DeviceBean;

import java.util.List;

public class GroupDataInfo {
    public String HeadName;

    public List<DeviceBean.RtuBean> groupRtuBean;
}
