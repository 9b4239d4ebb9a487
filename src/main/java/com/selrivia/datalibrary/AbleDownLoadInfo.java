/*
 * Holds a downloadable definition made of four strings (name, data, prName, md5) and two lists,
 * and moves it between Android components as a Parcelable. The outer list holds Packet entries,
 * each with two labels and its own list of QueryKanbanField definitions, while kanbanFieldList
 * holds QueryKanbanField definitions directly. Each of the three classes writes its fields in a
 * fixed order in writeToParcel and reads them back in that order in a protected constructor
 * reached through its CREATOR, so one writeToParcel call on the outer object carries the whole
 * tree.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable form of the payload sketched in the block below. A parcel round trip carries name,
 * data, prName, md5, kanbanFieldList and list.
 */
public class AbleDownLoadInfo implements Parcelable {


    /**
     * Both lists start empty rather than null. Either can still come back null from a parcel; see
     * the Parcel constructor.
     */
    public ArrayList<Packet> list = new ArrayList<>();
    public ArrayList<QueryKanbanField> kanbanFieldList = new ArrayList<>();
    public String md5;
    public String prName;
    public String name;
    public String data;


    /**
     * {
     * "md5":"c3f0e3d7b709047716dd3e69d1122f4b",
     * "data":"road",
     * "list":[{"packNameC":"17-F82","packNameE":"17-F82","packets":
     * [
     * {"name":"lineVoltage1","optional":"","uint":"V","order":0},
     * {"name":"lineVoltage2","optional":"","uint":"V","order":1},
     * {"name":"lineVoltage3","optional":"","uint":"V","order":2},
     * {"name":"electricCurrent1","optional":"","uint":"A","order":3},
     * {"name":"electricCurrent2","optional":"","uint":"A","order":4},
     * {"name":"electricCurrent3","optional":"","uint":"A","order":5},
     * {"name":"activePower","optional":"","uint":"kW","order":6},
     * {"name":"stateInverter","optional":"[\"待机\", \"自检\", \"正常\", \"警告\", \"错误\", \"升级\"]","uint":"","order":7},
     * {"name":"electromagneticLoss","optional":"","uint":"kVar","order":8},
     * {"name":"lineVoltageUab1","optional":"","uint":"V","order":9},
     * {"name":"lineVoltageUbc1","optional":"","uint":"V","order":10},
     * {"name":"lineVoltageUca1","optional":"","uint":"V","order":11}]}]
     * }
     */

    public static final Creator<AbleDownLoadInfo> CREATOR = new Creator<AbleDownLoadInfo>() {
        // Android finds this CREATOR by name when unparcelling; createFromParcel expects a parcel
        // laid out by writeToParcel below.
        @Override
        public AbleDownLoadInfo createFromParcel(Parcel in) {
            return new AbleDownLoadInfo(in);
        }

        @Override
        public AbleDownLoadInfo[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new AbleDownLoadInfo[size];
        }
    };

    /**
     * Reads must follow writeToParcel exactly: name, data, prName, md5, kanbanFieldList, then list.
     * Reordering either side alone shifts every later value into the wrong field.
     */
    protected AbleDownLoadInfo(Parcel in) {
        name = in.readString();
        data = in.readString();
        prName = in.readString();
        md5 = in.readString();
        // createTypedArrayList gives null when writeTypedList was handed null, so the empty
        // default assigned at the field is replaced rather than kept.
        kanbanFieldList = in.createTypedArrayList(AbleDownLoadInfo.QueryKanbanField.CREATOR);
        list = in.createTypedArrayList(Packet.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means inserting its write here and its read in the Parcel constructor at
        // the same position.
        dest.writeString(name);
        dest.writeString(data);
        dest.writeString(prName);
        dest.writeString(md5);
        dest.writeTypedList(kanbanFieldList);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no content flags are reported.
        return 0;
    }


    /**
     * 驱动端定义
     */
    public static class Packet implements Parcelable {

        public String packNameC;
        public String packNameE;
        /**
         * Unlike the outer lists, this one has no initializer, so packets is null on a Packet
         * whose parcel carried a null list.
         */
        public ArrayList<QueryKanbanField> packets;

        /**
         * Reads packNameC, packNameE, then packets, matching writeToParcel; each packet entry is
         * rebuilt through QueryKanbanField.CREATOR.
         */
        protected Packet(Parcel in) {
            packNameC = in.readString();
            packNameE = in.readString();
            packets = in.createTypedArrayList(QueryKanbanField.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packNameC);
            dest.writeString(packNameE);
            dest.writeTypedList(packets);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer Parcel constructor to rebuild each element of list.
         */
        public static final Creator<Packet> CREATOR = new Creator<Packet>() {
            @Override
            public Packet createFromParcel(Parcel in) {
                return new Packet(in);
            }

            @Override
            public Packet[] newArray(int size) {
                return new Packet[size];
            }
        };
    }


    /**
     * 数据请求
     */
    public static class QueryKanbanField implements Parcelable {

        public String optional;//选项枚举
        public String name;//英文
        public String uint;//单位
        public int order;//排序



        /**
         * Reads optional, name, uint, order; this order, not the key order of the JSON sample, is
         * what writeToParcel must match.
         */
        protected QueryKanbanField(Parcel in) {
            // optional is plain text; in the sample it is either empty or a JSON array literal
            // held as one string, so a caller wanting the entries has to parse it.
            optional = in.readString();
            name = in.readString();
            uint = in.readString();
            order = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optional);
            dest.writeString(name);
            dest.writeString(uint);
            dest.writeInt(order);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Shared by kanbanFieldList in the outer class and by packets inside each Packet.
         */
        public static final Creator<QueryKanbanField> CREATOR = new Creator<QueryKanbanField>() {
            @Override
            public QueryKanbanField createFromParcel(Parcel in) {
                return new QueryKanbanField(in);
            }

            @Override
            public QueryKanbanField[] newArray(int size) {
                return new QueryKanbanField[size];
            }
        };
    }


}
