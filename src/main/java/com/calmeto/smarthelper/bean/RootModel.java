package com.calmeto.smarthelper.bean;

import java.util.List;

/**
 * The simulated values of one device model as the H5 page reads and writes them:
 * {"model":"M","paramArrays":[{"type":"A","data":[{"id":"1","value":"25","unit":"℃"}]}]}.
 */
public class RootModel {

    private String model;
    private List<ParamArray> paramArrays;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<ParamArray> getParamArrays() {
        return paramArrays;
    }

    public void setParamArrays(List<ParamArray> paramArrays) {
        this.paramArrays = paramArrays;
    }

    public void addParamArrays(ParamArray paramArray) {
        paramArrays.add(paramArray);
    }

    /** One group of parameters (A to E). */
    public static class ParamArray {
        private String type;
        private List<DataItem> data;

        public ParamArray(String type, List<DataItem> data) {
            this.type = type;
            this.data = data;
        }
    }

    /** One parameter: its id, value and unit ("" for none). */
    public static class DataItem {
        private String id;
        private String value;
        private String unit;

        public DataItem(String id, String value, String unit) {
            this.id = id;
            this.value = value;
            this.unit = unit;
        }
    }
}
