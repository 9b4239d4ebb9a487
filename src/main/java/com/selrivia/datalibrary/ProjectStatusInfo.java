/*
 * Wraps a status code and message together with a map from string keys to the online and offline
 * counts in DeviceOnlineStatusVO.
 */
package com.selrivia.datalibrary;

import java.util.Map;

public class ProjectStatusInfo {

    public int code;
    public String message;
    public Map<String, DeviceOnlineStatusVO> data;


    public class DeviceOnlineStatusVO {

        public int onLineNum;
        public int offLineNum;
    }
}
