/*
 * Holds a total and a list of entries pairing a devType int with its name.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceTreeInfo {
    public int total;
    public List<DeviceDevTypeInfo> items;

    public class DeviceDevTypeInfo {
        public int devType;
        public String devTypeName;
    }
}
