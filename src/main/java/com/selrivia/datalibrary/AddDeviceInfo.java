/*
 * Public-field holder pairing a device's code, protocol identifier, serial, address and type id.
 */
package com.selrivia.datalibrary;

public class AddDeviceInfo {
    public int devcode;
    public String pn;
    public String sn;
    public int devaddr;
    public int devTypeId;
}
