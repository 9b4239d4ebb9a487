package com.calmeto.smarthelper.mesh.model;

import java.io.Serializable;

/**
 * A firmware update in progress: the distributor node that runs it.
 */
public class FUCache implements Serializable {
    public int distAddress;
}
