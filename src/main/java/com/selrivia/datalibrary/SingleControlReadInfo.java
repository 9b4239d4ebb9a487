/*
 * Plain holder for one control reading: id, name, value, status, date text and a numeric time
 * zone.
 */
package com.selrivia.datalibrary;

public class SingleControlReadInfo {
        public String date;
        public long timezone;
        public String dat;
        public String id;
        public String name;
        public String val;
        public int status;
    }
