/*
 * Generic reply wrapper with a code, a payload of type T, messages and a success flag. Serializing
 * it fails if data holds a non-serializable object.
 */
package com.selrivia.datalibrary;

import java.io.Serializable;

public class V2BaseInfo<T> implements Serializable {

    public int code;
    public T data;
    public String message;
    public boolean success;
    public String errorMessage;
}
