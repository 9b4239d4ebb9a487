/*
 * Holds a status reply as a numeric code and a message, with no behaviour of its own.
 */
package com.selrivia.datalibrary;

public class NewProjectStatusInfo {

    public int code;
    public String message;
}
