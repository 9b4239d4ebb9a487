/*
 * Holds a list of RtuBean rows, each either a named value with unit and time or a header row that
 * sets only HeadName.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceBean {

    public List<RtuBean> rtuBeans;



    public static class RtuBean {

        public String rtuName;
        public String rtuValue;
        public String rtuRnit;
        public boolean isEnum;
        public String time;
        public String HeadName;

        /**
         * Header-row constructor: name, value, unit and time stay null and isEnum stays false.
         */
        public RtuBean(String HeadName){
            this.HeadName = HeadName;
        }

        public RtuBean() {

        }

        /**
         * Sets all four text fields; isEnum and HeadName keep their defaults.
         */
        public RtuBean(String rtuName, String rtuValue, String rtuRnit, String time) {
            this.rtuName = rtuName;
            this.rtuValue = rtuValue;
            this.rtuRnit = rtuRnit;
            this.time = time;
        }

        public RtuBean(String rtuName, String rtuValue, String rtuRnit) {
            this.rtuName = rtuName;
            this.rtuValue = rtuValue;
            this.rtuRnit = rtuRnit;
            this.time = time;
        }

        @Override
        public String toString() {
            // Prints only name, value and unit; time, isEnum and HeadName are left out.
            return "RtuBean{" +
                    "rtuName='" + rtuName + '\'' +
                    ", rtuValue='" + rtuValue + '\'' +
                    ", rtuRnit='" + rtuRnit + '\'' +
                    '}';
        }
    }
}
