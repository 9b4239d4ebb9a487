/*
 * Models a three-level tree of statistics. The top object holds a list of
 * RangeLevStatisticsItemsBean, each with a devTypeName and a list of RangeLevStatisticsInfosBean.
 * Those entries carry devTypeName, format, ts and values as strings. The nested classes are
 * static, so they can be created without an outer instance. Lists are stored and returned by
 * reference, so changes made through a returned list show up in the holder.
 */
package com.selrivia.datalibrary;

import java.util.List;

/**
 * 内容
 */
public class RangeLevStatisticsData {

    private List<RangeLevStatisticsItemsBean> items;

    public List<RangeLevStatisticsItemsBean> getItems() {
        return items;
    }

    public void setItems(List<RangeLevStatisticsItemsBean> items) {
        this.items = items;
    }

    /**
     * 分类
     */
    public static class RangeLevStatisticsItemsBean {

        private String devTypeName;
        /**
         * infos is null until set, and getInfos returns that null rather than an empty list.
         */
        private List<RangeLevStatisticsInfosBean> infos;

        public String getDevTypeName() {
            return devTypeName;
        }

        public void setDevTypeName(String devTypeName) {
            this.devTypeName = devTypeName;
        }

        public List<RangeLevStatisticsInfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<RangeLevStatisticsInfosBean> infos) {
            this.infos = infos;
        }

        /**
         * 具体的属性名
         */
        public static class RangeLevStatisticsInfosBean {

            /**
             * This devTypeName is a separate field from the one on the enclosing items bean;
             * setting one never changes the other.
             */
            private String devTypeName;
            private String format;
            private String ts;
            private String values;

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

            public String getValues() {
                return values;
            }

            public void setValues(String values) {
                this.values = values;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }
        }
    }
}
