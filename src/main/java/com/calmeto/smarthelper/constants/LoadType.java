/*
 * Defines four distinct int codes for list loading states, with NONE being zero.
 */
package com.calmeto.smarthelper.constants;

public class LoadType {
  public static final int NONE = 0x0; // 无状态
  public static final int NORMAL = 0x2766; // 一般的
  public static final int REFRESH = 0x271A; // 正在刷新
  public static final int MORE = 0x2710; // 正在加载更多
}
