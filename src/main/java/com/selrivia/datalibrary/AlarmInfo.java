/*
 * Pairs an integer total with a list of AlarmItemInfo entries, null until assigned.
 */
package com.selrivia.datalibrary;

import java.util.List;

/**
 * 告警信息
 */
public class AlarmInfo {
   public int total;
   public List<AlarmItemInfo> items;
}
