/*
 * Models a per-day series for each device type: an outer total and list of items, where each item
 * names a device type and holds one InfosData point per day with a date string and an integer
 * value. Both nested classes are static, so they can be built on their own, and every level
 * exposes plain getters and setters that store and return references without copying. In the
 * sample, total is 2 and matches the two items, each with 30 daily points.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceEveryDayAdditionsBean {


    /**
     * total : 2
     * items : [{"devTypeName":"逆变器1","infos":[{"devTypeName":"逆变器1","ts":"2023-01-01","values":0},{"devTypeName":"逆变器1","ts":"2023-01-02","values":0},{"devTypeName":"逆变器1","ts":"2023-01-03","values":0},{"devTypeName":"逆变器1","ts":"2023-01-04","values":0},{"devTypeName":"逆变器1","ts":"2023-01-05","values":0},{"devTypeName":"逆变器1","ts":"2023-01-06","values":0},{"devTypeName":"逆变器1","ts":"2023-01-07","values":0},{"devTypeName":"逆变器1","ts":"2023-01-08","values":0},{"devTypeName":"逆变器1","ts":"2023-01-09","values":0},{"devTypeName":"逆变器1","ts":"2023-01-10","values":0},{"devTypeName":"逆变器1","ts":"2023-01-11","values":0},{"devTypeName":"逆变器1","ts":"2023-01-12","values":0},{"devTypeName":"逆变器1","ts":"2023-01-13","values":0},{"devTypeName":"逆变器1","ts":"2023-01-14","values":0},{"devTypeName":"逆变器1","ts":"2023-01-15","values":0},{"devTypeName":"逆变器1","ts":"2023-01-16","values":0},{"devTypeName":"逆变器1","ts":"2023-01-17","values":0},{"devTypeName":"逆变器1","ts":"2023-01-18","values":0},{"devTypeName":"逆变器1","ts":"2023-01-19","values":0},{"devTypeName":"逆变器1","ts":"2023-01-20","values":0},{"devTypeName":"逆变器1","ts":"2023-01-21","values":0},{"devTypeName":"逆变器1","ts":"2023-01-22","values":0},{"devTypeName":"逆变器1","ts":"2023-01-23","values":0},{"devTypeName":"逆变器1","ts":"2023-01-24","values":0},{"devTypeName":"逆变器1","ts":"2023-01-25","values":0},{"devTypeName":"逆变器1","ts":"2023-01-26","values":0},{"devTypeName":"逆变器1","ts":"2023-01-27","values":0},{"devTypeName":"逆变器1","ts":"2023-01-28","values":0},{"devTypeName":"逆变器1","ts":"2023-01-29","values":0},{"devTypeName":"逆变器1","ts":"2023-01-30","values":0}]},{"devTypeName":"逆变器2","infos":[{"devTypeName":"逆变器2","ts":"2023-01-01","values":0},{"devTypeName":"逆变器2","ts":"2023-01-02","values":0},{"devTypeName":"逆变器2","ts":"2023-01-03","values":0},{"devTypeName":"逆变器2","ts":"2023-01-04","values":0},{"devTypeName":"逆变器2","ts":"2023-01-05","values":0},{"devTypeName":"逆变器2","ts":"2023-01-06","values":0},{"devTypeName":"逆变器2","ts":"2023-01-07","values":0},{"devTypeName":"逆变器2","ts":"2023-01-08","values":0},{"devTypeName":"逆变器2","ts":"2023-01-09","values":0},{"devTypeName":"逆变器2","ts":"2023-01-10","values":0},{"devTypeName":"逆变器2","ts":"2023-01-11","values":0},{"devTypeName":"逆变器2","ts":"2023-01-12","values":0},{"devTypeName":"逆变器2","ts":"2023-01-13","values":0},{"devTypeName":"逆变器2","ts":"2023-01-14","values":0},{"devTypeName":"逆变器2","ts":"2023-01-15","values":0},{"devTypeName":"逆变器2","ts":"2023-01-16","values":0},{"devTypeName":"逆变器2","ts":"2023-01-17","values":0},{"devTypeName":"逆变器2","ts":"2023-01-18","values":0},{"devTypeName":"逆变器2","ts":"2023-01-19","values":0},{"devTypeName":"逆变器2","ts":"2023-01-20","values":0},{"devTypeName":"逆变器2","ts":"2023-01-21","values":0},{"devTypeName":"逆变器2","ts":"2023-01-22","values":0},{"devTypeName":"逆变器2","ts":"2023-01-23","values":0},{"devTypeName":"逆变器2","ts":"2023-01-24","values":0},{"devTypeName":"逆变器2","ts":"2023-01-25","values":0},{"devTypeName":"逆变器2","ts":"2023-01-26","values":0},{"devTypeName":"逆变器2","ts":"2023-01-27","values":0},{"devTypeName":"逆变器2","ts":"2023-01-28","values":0},{"devTypeName":"逆变器2","ts":"2023-01-29","values":0},{"devTypeName":"逆变器2","ts":"2023-01-30","values":0}]}]
     */

    private String total;
    /**
     * Null until setItems is called, so a caller iterating it has to check first.
     */
    private List<DeviceEveryDayAdditionsData> items;

    /**
     * total is text, so the sample's 2 comes back as the String "2"; nothing here compares it with
     * the size of items.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DeviceEveryDayAdditionsData> getItems() {
        return items;
    }

    public void setItems(List<DeviceEveryDayAdditionsData> items) {
        this.items = items;
    }

    /**
     * One entry per device type; its devTypeName is repeated in every InfosData it holds, as in
     * the sample.
     */
    public static class DeviceEveryDayAdditionsData {
        /**
         * devTypeName : 逆变器1
         * infos : [{"devTypeName":"逆变器1","ts":"2023-01-01","values":0},{"devTypeName":"逆变器1","ts":"2023-01-02","values":0},{"devTypeName":"逆变器1","ts":"2023-01-03","values":0},{"devTypeName":"逆变器1","ts":"2023-01-04","values":0},{"devTypeName":"逆变器1","ts":"2023-01-05","values":0},{"devTypeName":"逆变器1","ts":"2023-01-06","values":0},{"devTypeName":"逆变器1","ts":"2023-01-07","values":0},{"devTypeName":"逆变器1","ts":"2023-01-08","values":0},{"devTypeName":"逆变器1","ts":"2023-01-09","values":0},{"devTypeName":"逆变器1","ts":"2023-01-10","values":0},{"devTypeName":"逆变器1","ts":"2023-01-11","values":0},{"devTypeName":"逆变器1","ts":"2023-01-12","values":0},{"devTypeName":"逆变器1","ts":"2023-01-13","values":0},{"devTypeName":"逆变器1","ts":"2023-01-14","values":0},{"devTypeName":"逆变器1","ts":"2023-01-15","values":0},{"devTypeName":"逆变器1","ts":"2023-01-16","values":0},{"devTypeName":"逆变器1","ts":"2023-01-17","values":0},{"devTypeName":"逆变器1","ts":"2023-01-18","values":0},{"devTypeName":"逆变器1","ts":"2023-01-19","values":0},{"devTypeName":"逆变器1","ts":"2023-01-20","values":0},{"devTypeName":"逆变器1","ts":"2023-01-21","values":0},{"devTypeName":"逆变器1","ts":"2023-01-22","values":0},{"devTypeName":"逆变器1","ts":"2023-01-23","values":0},{"devTypeName":"逆变器1","ts":"2023-01-24","values":0},{"devTypeName":"逆变器1","ts":"2023-01-25","values":0},{"devTypeName":"逆变器1","ts":"2023-01-26","values":0},{"devTypeName":"逆变器1","ts":"2023-01-27","values":0},{"devTypeName":"逆变器1","ts":"2023-01-28","values":0},{"devTypeName":"逆变器1","ts":"2023-01-29","values":0},{"devTypeName":"逆变器1","ts":"2023-01-30","values":0}]
         */

        private String devTypeName;
        /**
         * Points stay in the order supplied; nothing here sorts them by ts or fills in missing
         * days, and the sample happens to list 30 consecutive dates.
         */
        private List<InfosData> infos;

        public String getDevTypeName() {
            return devTypeName;
        }

        public void setDevTypeName(String devTypeName) {
            this.devTypeName = devTypeName;
        }

        /**
         * Returns the stored list itself, so changes made through it change this item.
         */
        public List<InfosData> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosData> infos) {
            this.infos = infos;
        }

        /**
         * One daily point: ts is a year-month-day string and values a single int despite the
         * plural name, so fractional amounts cannot be held.
         */
        public static class InfosData {
            /**
             * devTypeName : 逆变器1
             * ts : 2023-01-01
             * values : 0
             */

            private String devTypeName;
            /**
             * Because ts is text, sorting by it follows the calendar only while every value uses
             * the same zero-padded form: day 09 sorts before day 10 since the characters compare
             * left to right and 0 is less than 1.
             */
            private String ts;
            /**
             * Defaults to 0 when unset, which cannot be told apart from a reported zero like those
             * throughout the sample.
             */
            private int values;

            /**
             * Duplicates the enclosing item's devTypeName; the two are set separately and nothing
             * keeps them equal.
             */
            public String getDevTypeName() {
                return devTypeName;
            }

            public void setDevTypeName(String devTypeName) {
                this.devTypeName = devTypeName;
            }

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public int getValues() {
                return values;
            }

            /**
             * Stores an int, so a caller holding a decimal figure must round or truncate it before
             * calling.
             */
            public void setValues(int values) {
                this.values = values;
            }
        }
    }
}
