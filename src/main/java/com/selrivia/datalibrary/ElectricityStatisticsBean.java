/*
 * Holds grouped series: the bean carries a list of items, each item has a type string and a list
 * of data points, and each point pairs ts and val as strings. Callers go bean, then items, then
 * vals; any level may be null because no constructor fills it.
 */
package com.selrivia.datalibrary;

import java.util.ArrayList;

public class ElectricityStatisticsBean {

    private ArrayList<ElectricityStatisticsItems> items;

    public ArrayList<ElectricityStatisticsItems> getItems() {
        return items;
    }

    public void setItems(ArrayList<ElectricityStatisticsItems> items) {
        this.items = items;
    }

    public static class ElectricityStatisticsItems {
        private String type;
        private ArrayList<ElectricityStatisticsData> vals;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<ElectricityStatisticsData> getVals() {
            return vals;
        }

        public void setVals(ArrayList<ElectricityStatisticsData> vals) {
            this.vals = vals;
        }

        public static class ElectricityStatisticsData {
            /**
             * Both kept as strings, so any numeric use needs parsing by the caller.
             */
            private String ts;
            private String val;

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
