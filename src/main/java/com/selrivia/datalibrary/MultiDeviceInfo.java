/*
 * Holds sn, devaddr and alias for one device and is Serializable; the fields are public and also
 * have getters and setters.
 */
package com.selrivia.datalibrary;

import java.io.Serializable;

public class MultiDeviceInfo implements Serializable {

    public String sn;
    /**
     * 0 when never set.
     */
    public int devaddr;
    public String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getDevaddr() {
        return devaddr;
    }

    public void setDevaddr(int devaddr) {
        this.devaddr = devaddr;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }


}
