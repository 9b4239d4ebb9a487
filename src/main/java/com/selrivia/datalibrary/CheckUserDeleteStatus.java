/*
 * Carries a single integer, endDay, with no logic attached.
 */
package com.selrivia.datalibrary;

public class CheckUserDeleteStatus {
    public int endDay;
}
