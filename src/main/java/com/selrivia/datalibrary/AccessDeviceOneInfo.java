/*
 * Plain public-field holder for one access device's identification, version, transport and
 * classification values plus a list of per-address entries.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class AccessDeviceOneInfo {
    public String pn;
    public int devcode;
    public String baudrate;//波特率
    public String vcode;//版本号
    public String customerCode;
    public int load;
    public int transMode;//433=5 232=1 232485=2  1:HTTP,2:WEB_SOCKET3:TCP,4:SERIAL,5:3G
    public String transmissionMode;//传输方式
    public int bizType;
    public int productId;
    public int itemTypeId;
    public int industryId;
    public String pvcode;//当前版本号
    public List<AccessDeviceBean> devAddressStatus;
    


    /**
     * Non-static inner class, so creating one with new needs an enclosing AccessDeviceOneInfo
     * instance.
     */
    public class AccessDeviceBean {
        public int devaddr;
        public String sn;
        public String alias;
        public boolean hasDev;
        public boolean edit;
    }
}
