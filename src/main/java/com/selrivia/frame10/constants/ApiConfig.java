/*
 * Defines integer request codes, one per remote call, numbered 0 to 99 in declaration order with
 * no gaps or repeats, so each value picks out exactly one call. The values carry no behaviour of
 * their own; callers can use them as switch labels or map keys to route a response to its handler.
 * Codes from 100 up belong to V2ApiConfig, so the two sets never collide while entries here stay
 * below 100.
 */
package com.selrivia.frame10.constants;

public class ApiConfig {
    /**
     * These are compile-time int constants, so they can serve as switch case labels; two equal
     * values in one switch would fail to compile, which is why each code must stay unique.
     */
    public final static int LOGIN                       = 0;// 登录
    public final static int Project                     = 1;// 云端获取项目
    public final static int Device                      = 2;// 云端获取某项目里面所有的设备
    /**
     * MINE, UPLOADIMAGE and the other entries without a note still hold a slot in the sequence;
     * deleting one leaves an unused value, and inserting one mid-list would shift every code after
     * it.
     */
    public final static int MINE                        = 3;
    public final static int DATALINE                    = 4;// 获取线路的数据
    public final static int DataDianYa                  = 5;// 云端获取电压温度等数据
    public final static int WARNING                     = 6;// 获取告警信息
    public final static int DATADETAILED                = 7;// 获取设备的详情
    public final static int EMAILCODE                   = 8;// 邮箱的验证码
    public final static int PHONECODE                   = 9;// 手机的验证码
    public final static int REGISTERPHONE               = 10;// 注册信息
    public final static int UPLOADIMAGE                 = 11;
    public final static int ADDPROJECT                  = 12;// 创建项目
    /**
     * PROJECTDEVICE (13) is a separate code from Device (2), even though both notes are about
     * fetching devices.
     */
    public final static int PROJECTDEVICE               = 13;// 获取设备
    public final static int DELETEPROJECT               = 14;// 删除项目
    public final static int UPDATAPROJECT               = 15;//更新项目的数据
    public final static int PROJECTMESSAGE              = 16;// 获取项目的信息
    public final static int CollectorMessage            = 17;// 获取数采的信息
    public final static int DELETEDEVICE                = 18;// 删除设备
    public final static int DELETCOLLECTOR              = 19;// 删除数采
    public final static int REGISTEREMAIL               = 20;// 注册邮箱
    public final static int JiaoCollector               = 21;// 校验数采SN
    public final static int AllCollectorType            = 22;
    public final static int CollecotrBrand              = 23;
    public final static int PROTOCOL                    = 24;
    public final static int ADDDCollecotr               = 25;// 添加数采
    public final static int AbleDownload                = 26;
    public final static int ProjectNum                  = 27;// 项目数量
    public final static int QuaryCollector              = 28;// 查询数采信息
    public final static int UPDATACOllECTOR             = 29; // 修改数采信息
    public final static int PROJECTMANAGER              = 30;// 获取云端的项目
    /**
     * YANZHENCODE (31) is distinct from EMAILCODE (8) and PHONECODE (9); when routing is by exact
     * code, a response tagged 31 reaches neither of their handlers.
     */
    public final static int YANZHENCODE                 = 31;// 邮箱或手机的验证码
    public final static int JIAOYANCODE                 = 32;// 验证码登录
    public final static int JIAOYANPHONE                = 33;// 验证手机的验证码返回的密码
    public final static int RESETPASSWORD               = 34;// 重置密码
    public final static int JIAOYANEMAIL                = 35;// 验证邮箱的验证码返回密码
    public final static int PROJECTWARINIG              = 36;// 获取所有项目的故障
    /**
     * HULUEWARNING (37), ignoreWarningsInfo (76) and ignoreWarningsInfoAlready (77) each have
     * their own code for ignore-related calls.
     */
    public final static int HULUEWARNING                = 37;// 返回忽略告警的信息更新数据库
    public final static int PROJECTWARNINGNUM           = 38;// 获取云端项目的告警信息
    public final static int DEVICETYPE                  = 39; // 获取设备设置的类型
    public final static int COLLECTORLOAD               = 40;// 返回对应的设备类型
    public final static int DEVICESETTING               = 41;// 返回对应的设置信息
    public final static int CTRLDEVICE                  = 42;// 控制设备
    public final static int UPDATAUSER                  = 43;// 更改头像
    public final static int UPPASSWORD                  = 44; //更改密码
    public final static int UPDATNAME                   = 45;// 更改昵称
    public final static int UPDATQIAN                   = 46;// 更改介绍
    public final static int REPLACEPHONENUM             = 47;// 更换手机号
    public final static int ReplaceEmailNum             = 48; // 更换邮箱
    public final static int HomeList                    = 49;// 首页的列表
    public final static int UpFunction                  = 50;// 更新流程
    public final static int UpDataApp                   = 51;// 检查版本更新
    public final static int StatusCount                 = 52;
    public final static int DeviceStatus                = 53;
    public final static int DeviceTypeCount             = 54;
    public final static int CheckUserDeleteStatus       = 55;
    public final static int DeleteUser                  = 56;
    public final static int LogOutResult                = 57;
    public final static int Test                        = 58;
    public final static int RefreshTest                 = 59;
    public final static int TestPPr                     = 60;
    public final static int RequestParentId             = 61;
    /**
     * From isHasItem (62) on, names switch to lowerCamelCase, but the values keep rising by one
     * per entry.
     */
    public final static int isHasItem                   = 62;//  是否有项目
    public final static int getBusinessListByUserId     = 63;//  获取项目经营信息(父项目电量信息）
    public final static int getItemListByUserId         = 64;//  查询子项目列表信息。
    public final static int getStatusStatistics         = 65;//  获取设备状态统计信息。
    public final static int getInfoByParams             = 66;//  按条件查询项目信息。
    /**
     * delProject (67) and DELETEPROJECT (14) are both noted as deleting a project but have
     * different values, so code that sends one and checks for the other will not match.
     */
    public final static int delProject                  = 67;//  删除项目
    public final static int getProjectDetailsBasicInfo  = 68;//  获取项目基本信息详情
    public final static int getProjectDetailsPropertyInfo = 69;//  获取项目物理信息详情
    /**
     * getDeviceStatusInfo and its SCQ and XM variants (70 to 72) are three separate codes; a
     * response handler must match the exact one that was requested.
     */
    public final static int getDeviceStatusInfo         = 70;//  获取设备状态信息（单个）。
    public final static int getDeviceStatusInfoSCQ      = 71;//  获取数采状态信息。
    public final static int getDeviceStatusInfoXM       = 72;//  获取设备状态信息(项目下所有)。
    public final static int getDeviceTree               = 73;//  查询设备树形信息。
    public final static int getlistTDeviceInfo          = 74;//  获取采集设备信息列表。
    public final static int getWarningslistInfo         = 75;//  获取告警信息列表。
    public final static int ignoreWarningsInfo          = 76;//  忽略告警
    public final static int ignoreWarningsInfoAlready   = 77;//  忽略已存在告警
    public final static int warningsDetailsInfo         = 78;//  告警详情信息。
    public final static int getDeviceWarningslistInfo   = 79;//  获取设备告警信息列表。
    public final static int addDeviceInfo               = 80;//  添加设备信息。
    /**
     * Likewise deleteDeviceInfo (81) differs from DELETEDEVICE (18), and deleteDataCollectorInfo
     * (88) differs from DELETCOLLECTOR (19).
     */
    public final static int deleteDeviceInfo            = 81;//  删除设备信息
    public final static int updateProjectDetailsPropertyInfo = 82;//  修改项目物理信息。
    public final static int getUpdateProjectBasicInfo   = 83;//  修改项目基本信息。
    public final static int getCollectorMetaLoadInfo    = 84;//  根据数采类型ID查找数采走设备信息
    public final static int getCreateProjectAllInfo     = 85;//  新建项目获取信息
    public final static int itemGroupListOfCreate       = 86;//  获取新建项目分组列表
    public final static int getProjectGroupTreeList     = 87;//  获取项目树信息
    public final static int deleteDataCollectorInfo     = 88;//  根据数采信息ID删除数采信息
    public final static int getCollectorsList           = 89;//  查询数采信息列表，可按条件查询
    public final static int getCollectorDetails         = 90;//  查询数采信息详情
    public final static int getRestartCollector         = 91;//  远程重启数据采集器
    public final static int getDeviceDats               = 92;
    public final static int queryDeviceChartsFields     = 93;//  查询设备支持曲线参数
    public final static int queryDevicePars             = 94;//  查询设备基础参数
    public final static int editDeviceChartsVisable     = 95;//  设备曲线选择后保存接口
    public final static int readDeviceControl           = 96;//  查询设备控制命令接口
    public final static int sendDeviceControl           = 97;//  发送设备控制命令执行控制
    public final static int queryDeviceCtrlStrategy     = 98;
    /**
     * 99 is the last code here; 100 already belongs to V2ApiConfig.V2_LOGIN, so a new entry in
     * this class would collide with a V2 code unless it takes 150 or more.
     */
    public final static int warningsIgnoreDetailsInfo   = 99;//  忽略告警详情
}
