package com.selrivia.frame10.bean;

/**
 * Has no fields and carries no data of its own.
 */
public class DeviceSettingInfo {
}
