/*
 * Generic wrapper pairing an ok flag, code and message with a payload of type T.
 */
package com.selrivia.datalibrary;

import java.io.Serializable;

public class NewBaseInfo<T> implements Serializable {
    public boolean ok;
    public int code;
    public T data;
    public String message;
}
