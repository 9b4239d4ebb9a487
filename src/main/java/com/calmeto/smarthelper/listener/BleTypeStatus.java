/*
 * The annotation is discarded at compile time, while its int constants 1 to 3 compile into callers
 * as plain literals.
 */
package com.calmeto.smarthelper.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface BleTypeStatus {

    int TYPE_ONE = 0x01;

    int TYPE_TWO = 0x02;

    int TYPE_THERE = 0x03;

}
