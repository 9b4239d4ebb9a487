/*
 * Receives a single integer result; the interface does not define its values.
 */
package com.calmeto.smarthelper.listener;

public interface BleNetResultCallback {
   public void onNetResult(int result);
}
