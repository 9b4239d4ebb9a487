/*
 * Pairs an integer code with a list of brand entries.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceBrandInfo {


    /**
     * data : [{"brandName":"sds","id":136},{"brandName":"222","id":150},{"brandName":"品牌444444","id":151}]
     * code : 200
     */

    public int code;
    public List<DeviceBrand> data;

    /**
     * Non-static inner class holding only brandName; the id shown in the sample has no field here.
     */
    public class DeviceBrand {
        /**
         * brandName : sds
         */

        public String brandName;
    }
}
