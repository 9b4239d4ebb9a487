/*
 * Builds a request describing devices to add or edit: top-level identification fields, an Extra
 * block with location, type and capacity details, and a MultiDevice list with one entry per
 * device. Every class here exposes setters only, so values are filled in step by step and no
 * method of these classes reads them back.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class AddDeviceBean {

    private String pn;
    private String baudrate;
    private int devcode;
    /**
     * Kept as a String at this level, while each MultiDevice holds its devaddr as an int.
     */
    private String devaddr;//增加修改动作时前置，新增传空字符串
    /**
     * Has no initializer, so it is 0 until setPitemTypeId is called; the noted default only
     * applies once a caller sets it.
     */
    private int pitemTypeId;//默认传1
    private String customerCode;
    /**
     * Null until setExtra runs; the setter keeps the caller's reference, so later changes to that
     * Extra object are seen here.
     */
    private Extra extra;
    private boolean devcodeBind; //新增时传false
    /**
     * Likewise null until set, and the same list object the caller passed, not a copy.
     */
    private List<MultiDevice> multiDevice;


    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public void setDevcode(int devcode) {
        this.devcode = devcode;
    }

    public void setDevaddr(String devaddr) {
        this.devaddr = devaddr;
    }

    public void setPitemTypeId(int pitemTypeId) {
        this.pitemTypeId = pitemTypeId;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setDevcodeBind(boolean devcodeBind) {
        this.devcodeBind = devcodeBind;
    }

    public void setMultiDevice(List<MultiDevice> multiDevice) {
        this.multiDevice = multiDevice;
    }

    /**
     * Static nested class, so it can be built without an AddDeviceBean; any field never set stays
     * 0 or null.
     */
    public static class Extra {

        private String address;
        private String alias;
        private String city;
        private String country;
        private String county;
        private String province;
        private String town;
        private String village;
        private String devType; //设备类型
        private int devTypeId; //设备类型id productId
        private int productId;
        /**
         * An int, so capacity can only be given in whole units.
         */
        private int ratingPower;//装机容量
        private int itemTypeId; //设备类型Id
        private String deviceBrand;//逆变器品牌
        private String deviceModel;//逆变器型号
        private int itemBusinessId;//商业类型id
        private String imgUrl;
        /**
         * lat and lon are stored as text exactly as given, with no parsing or range check.
         */
        private String lat;
        private String lon;
        private int pid;
        private int timezone;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        /**
         * productId and devTypeId are separate fields with separate setters; setting one leaves
         * the other unchanged.
         */
        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRatingPower(int ratingPower) {
            this.ratingPower = ratingPower;
        }

        public void setItemTypeId(int itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setItemBusinessId(int itemBusinessId) {
            this.itemBusinessId = itemBusinessId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTimezone(int timezone) {
            this.timezone = timezone;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public void setDevTypeId(int devTypeId) {
            this.devTypeId = devTypeId;
        }
    }

    /**
     * Static nested class, one per device in multiDevice; each carries its own alias, serial and
     * numeric address.
     */
    public static class MultiDevice {

        private String alias;
        private String sn;
        private int devaddr;

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setDevaddr(int devaddr) {
            this.devaddr = devaddr;
        }
    }
}
