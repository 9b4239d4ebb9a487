/*
 * Wraps a list of device type records; each record exposes read-only details plus a mutable id and
 * selection flag, so callers can mark entries selected without touching the other fields.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceTypeList {

    /**
     * Has no setter, so the list is reachable only through getItems, which returns this same list
     * rather than a copy.
     */
    private List<DeviceType> items;

    public List<DeviceType> getItems() {
        return items;
    }

    /**
     * Inner (non-static) class, so each DeviceType is tied to an enclosing DeviceTypeList.
     */
    public class DeviceType {
        private int bizType;
        private String createTime;
        private int creator;
        private String devtype;
        private String deviceTypeEname;
        private String deviceTypeName;
        private int id;
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBizType() {
            return bizType;
        }

        public int getCreator() {
            return creator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getDeviceTypeEname() {
            return deviceTypeEname;
        }

        public String getDevtype() {
            return devtype;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
