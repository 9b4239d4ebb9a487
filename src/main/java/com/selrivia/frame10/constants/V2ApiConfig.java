/*
 * Continues the request-code numbering from 100 to 149, one consecutive value per entry, so these
 * codes and ApiConfig's 0 to 99 can share one switch or lookup without clashing. Blank lines split
 * the entries into login and sign-up calls, statistics and lookup lists, design power and energy,
 * three sets of electricity totals, income and handle statistics, and plant energy queries.
 */
package com.selrivia.frame10.constants;

public class V2ApiConfig {
    /**
     * V2_LOGIN takes 100, one past ApiConfig's last code 99, and is a separate code from
     * ApiConfig.LOGIN (0).
     */
    public final static int V2_LOGIN                = 100;// 登录
    public final static int V2_FORGET_PWD_SMS_PHONE = 101;
    public final static int V2_CHECK_ID_VIA_PHONE   = 102;
    public final static int V2_RESET_PWD            = 103;
    public final static int V2_CHECK_ID_VIA_EMAIL   = 104;
    public final static int V2_SIGN_UP_VIA_PHONE    = 105;
    public final static int V2_SIGN_UP_VIA_EMAIL    = 106;

    public static final int GET_ITEM_STATISTICS             = 107; //获取电站统计信息
    public static final int GET_DEV_TYPE_STATISTICS         = 108; //获取设备类型统计信息
    public static final int GET_DEVICE_STATUS_INFO          = 109;
    /**
     * The DAY, MONTH, YEAR and COLLECTIVITY additions codes run 110 to 113 in that order.
     */
    public static final int GET_DEVICE_EVERY_DAY_ADDITIONS_INFO     = 110;
    public static final int GET_DEVICE_EVERY_MONTH_ADDITIONS_INFO   = 111;
    public static final int GET_DEVICE_EVERY_YEAR_ADDITIONS_INFO    = 112;
    public static final int GET_DEVICE_EVERY_COLLECTIVITY_ADDITIONS_INFO = 113;
    public static final int GET_DEVICE_CHART_FIELD          = 114; // 获取设备支持的图标字段列表
    public static final int MODIFY_THE_HISTORY_DEFAULT_FIELDS = 115; //修改历史图标默认的字段
    public static final int GET_DEVICE_CHART_VALUE          = 116; //查询设备历史数据点
    public static final int GET_DEVICE_TYPE_LIST            = 117; //查询设备类型列表
    public static final int GET_STORAGE_LIST                = 118; //查询储能设备偏好
    public static final int GET_INDUSTRY_LIST               = 119; //查询行业
    public static final int GET_BRAND_LIST                  = 120; //获取足迹品牌
    public static final int GET_AREA_FIRST_ITEM             = 121; //查询国家一级地区
    public static final int GET_AREA_ITEM_LIST              = 122; //查询地区下一级地区

    public static final int GET_ITEM_BUSINESS_DESIGN_POWER  = 123; //查询电站设计功率
    public static final int GET_ENERGY_DETAIL               = 124; //查询实时各产生用电量

    /**
     * Each of the three electricity groups is a base code plus 0 for DAY, 1 for MONTH, 2 for YEAR
     * and 3 for TOTAL: this group starts at 125, so YEAR is 127; the PROJECT group starts at 129
     * and the DEVICE group at 133, giving 131 and 135 for their YEAR entries.
     */
    public static final int GET_TOTAL_ELECTRICITY_STATISTICS_DAY   = 125; //查询项目（当前用户）每日发电量汇总
    public static final int GET_TOTAL_ELECTRICITY_STATISTICS_MONTH   = 126; //查询项目（当前用户）每月发电量汇总
    public static final int GET_TOTAL_ELECTRICITY_STATISTICS_YEAR    = 127; //查询项目（当前用户）每年发电量汇总
    public static final int GET_TOTAL_ELECTRICITY_STATISTICS_TOTAL   = 128; //查询项目（当前用户）累计发电量汇总

    /**
     * These notes repeat the ones on 125 to 128 word for word, yet the values differ, so code must
     * go by the constant, not the note.
     */
    public static final int GET_PROJECT_ELECTRICITY_STATISTICS_DAY   = 129; //查询项目（当前用户）每日发电量汇总
    public static final int GET_PROJECT_ELECTRICITY_STATISTICS_MONTH   = 130; //查询项目（当前用户）每月发电量汇总
    public static final int GET_PROJECT_ELECTRICITY_STATISTICS_YEAR    = 131; //查询项目（当前用户）每年发电量汇总
    public static final int GET_PROJECT_ELECTRICITY_STATISTICS_TOTAL   = 132; //查询项目（当前用户）累计发电量汇总

    public static final int GET_DEVICE_ELECTRICITY_STATISTICS_DAY   = 133; //查询设备发电量（当前用户）每日发电量
    public static final int GET_DEVICE_ELECTRICITY_STATISTICS_MONTH   = 134; //查询设备发电量（当前用户）每月发电量
    public static final int GET_DEVICE_ELECTRICITY_STATISTICS_YEAR    = 135; //查询设备发电量（当前用户）每年发电量
    public static final int GET_DEVICE_ELECTRICITY_STATISTICS_TOTAL   = 136; //查询设备发电量（当前用户）当前累计

    public static final int GET_ECER_INCOME = 137;
    public static final int GET_HANDLE_STATISTICS = 138;

    public static final int QUERY_PLANT_ENERGY_FLOW                 =   139 ; //查询电站能量流图 关联实时详情
    
    public static final int QUERY_PLANT_BATTERY_PARAM               =   140 ; //获取电站中电池信息  历史图表
    public static final int INSTRUMENT_VIEW_OF_ITEM_ID              =   141 ; //获取电站仪表信息   历史图表
    public static final int QUERY_PLANT_ENERGY_PARAM                =   142 ;
    public static final int QUERY_PLANT_LOAD_ENERGY_PARAM           =   143 ; //获取电站中负载信息 历史图表
    public static final int QUERY_PLANT_GRID_ENERGY_PARA            =   144 ; //获取电站中电网 历史图表

    public static final int RANGE_LEV_STATISTICS                    =   145 ;
    public static final int ALL_ESS_ECER_INCOME_OF_ITEM_ID          =   146 ; //获取电站中储能设备总产电
    public static final int GET_REAL_TIME_LIST                      =   147 ; //向服务器请求实时数据列表
    public static final int QUERY_DEVICE_ENERGY_FLO                 =   148 ; //查询设备能量流图
    /**
     * 149 is the highest code in use; the next entry would take 150.
     */
    public static final int QUERY_PARAMETER_FRAME                   =   149 ; //查询项目参数框


}
