/*
 * Declares the HTTP contract between the app and its backend services as Retrofit method
 * signatures, with no logic of its own. Retrofit turns each method into a request when the
 * interface is instantiated. The annotation picks the verb and route, and the parameters supply a
 * body, query string, path segments or a multipart file. Every method returns an RxJava Observable
 * that emits the parsed reply, often inside a BaseInfo, V2BaseInfo or NewBaseInfo envelope. Routes
 * without a leading slash resolve under the base URL's path, while those starting with a slash
 * replace that path.
 */
package com.selrivia.frame10.frame;

import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.AccessDeviceOneInfo;
import com.selrivia.datalibrary.AddColoterInfo;
import com.selrivia.datalibrary.AddDeviceInfo;
import com.selrivia.datalibrary.AddProjectInfo;
import com.selrivia.datalibrary.AlarmDetailsInfo;
import com.selrivia.datalibrary.AlarmInfo;
import com.selrivia.datalibrary.AllDeviceTypeInfo;
import com.selrivia.datalibrary.AllEssECERIncomeOfItemIdData;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.BusinessInfo;
import com.selrivia.datalibrary.CheckUserDeleteStatus;
import com.selrivia.datalibrary.CollectorInfo;
import com.selrivia.datalibrary.CollectorLoad;
import com.selrivia.datalibrary.CtrlDeviceInfo;
import com.selrivia.datalibrary.DataCollectorDetailsInfo;
import com.selrivia.datalibrary.DataCollectorInfo;
import com.selrivia.datalibrary.DataDetailedInfo;
import com.selrivia.datalibrary.DeleteUserInfo;
import com.selrivia.datalibrary.DevTypeStatisticsBean;
import com.selrivia.datalibrary.DeviceBrandInfo;
import com.selrivia.datalibrary.DeviceBrandList;
import com.selrivia.datalibrary.DeviceChartOptionalBean;
import com.selrivia.datalibrary.DeviceChartValueBean;
import com.selrivia.datalibrary.DeviceCountInfo;
import com.selrivia.datalibrary.DeviceEveryDayAdditionsBean;
import com.selrivia.datalibrary.DeviceIndustryList;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.DeviceListInfo;
import com.selrivia.datalibrary.DeviceParamInfo;
import com.selrivia.datalibrary.DeviceRealTimeInfo;
import com.selrivia.datalibrary.DeviceStatusInfoBean;
import com.selrivia.datalibrary.DeviceStatusNumInfo;
import com.selrivia.datalibrary.DeviceStorageList;
import com.selrivia.datalibrary.DeviceTreeInfo;
import com.selrivia.datalibrary.DeviceTypeInfo;
import com.selrivia.datalibrary.DeviceTypeList;
import com.selrivia.datalibrary.DevicesStatusInfo;
import com.selrivia.datalibrary.DianYaInfo;
import com.selrivia.datalibrary.DoCollectorInfo;
import com.selrivia.datalibrary.DoDeviceInfo;
import com.selrivia.datalibrary.DoProjectInfo;
import com.selrivia.datalibrary.ElectricityStatisticsBean;
import com.selrivia.datalibrary.EmailCodeInfo;
import com.selrivia.datalibrary.EnergyDetailData;
import com.selrivia.datalibrary.GroupListOfCreateInfo;
import com.selrivia.datalibrary.HandleStatisticsData;
import com.selrivia.datalibrary.HistoricalDataInfo;
import com.selrivia.datalibrary.HomeListInfo;
import com.selrivia.datalibrary.HomeUpInfo;
import com.selrivia.datalibrary.HuLueWarningInfo;
import com.selrivia.datalibrary.ImageBean;
import com.selrivia.datalibrary.InstrumentViewOfItemIdData;
import com.selrivia.datalibrary.ItemBusinessDesignPowerData;
import com.selrivia.datalibrary.ItemStatisticsData;
import com.selrivia.datalibrary.ItemTypeInfo;
import com.selrivia.datalibrary.ItemVo.CreateItemOrAttrVo;
import com.selrivia.datalibrary.JiaoDeviceInfo;
import com.selrivia.datalibrary.JiaoYanCodeInfo;
import com.selrivia.datalibrary.LineInfo;
import com.selrivia.datalibrary.LogOutResultInfo;
import com.selrivia.datalibrary.LoginInfo;
import com.selrivia.datalibrary.LoginIsHasInfo;
import com.selrivia.datalibrary.LoginVo;
import com.selrivia.datalibrary.MineInfo;
import com.selrivia.datalibrary.NewBaseInfo;
import com.selrivia.datalibrary.NewProjectInfo;
import com.selrivia.datalibrary.ParentId;
import com.selrivia.datalibrary.ProjectBenefitsData;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.datalibrary.ProjectInfoDetailsBasicInfo;
import com.selrivia.datalibrary.ProjectInfoDetailsPropertyInfo;
import com.selrivia.datalibrary.ProjectMapFirstInfo;
import com.selrivia.datalibrary.ProjectMessageInfo;
import com.selrivia.datalibrary.ProjectParamsInfo;
import com.selrivia.datalibrary.ProjectStatusInfo;
import com.selrivia.datalibrary.ProjectWarningNumInfo;
import com.selrivia.datalibrary.ProjectWrinigInfo;
import com.selrivia.datalibrary.ProtocolInfo;
import com.selrivia.datalibrary.QueryPlantBatteryParamData;
import com.selrivia.datalibrary.QueryPlantEnergyFlowData;
import com.selrivia.datalibrary.QueryPlantEnergyParamData;
import com.selrivia.datalibrary.QueryPlantGridEnergyParamData;
import com.selrivia.datalibrary.QueryPlantLoadEnergyParamData;
import com.selrivia.datalibrary.QuerySPDeviceLastData;
import com.selrivia.datalibrary.RangeLevStatisticsData;
import com.selrivia.datalibrary.RefreshTestInfo;
import com.selrivia.datalibrary.RegisterPhoneInfo;
import com.selrivia.datalibrary.ReplaceEmailInfo;
import com.selrivia.datalibrary.ReplacePhoneInfo;
import com.selrivia.datalibrary.ResetPassWordInfo;
import com.selrivia.datalibrary.SelectedDeviceParamInfo;
import com.selrivia.datalibrary.SingleControlReadInfo;
import com.selrivia.datalibrary.SingleControleInfo;
import com.selrivia.datalibrary.StatusStatisticsInfo;
import com.selrivia.datalibrary.UpPwdInfo;
import com.selrivia.datalibrary.UpdataCollectorInfo;
import com.selrivia.datalibrary.UpdateAppInfo;
import com.selrivia.datalibrary.UpdateUserInfo;
import com.selrivia.datalibrary.V2BaseInfo;
import com.selrivia.datalibrary.V2CheckIdViaPhone;
import com.selrivia.datalibrary.V2SmsInfo;
import com.selrivia.datalibrary.VerifyEmailInfo;
import com.selrivia.datalibrary.VerifyPhoneInfo;
import com.selrivia.datalibrary.YanZhenCode;
import com.selrivia.frame10.bean.DeviceSettingInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit can implement this type only because it is an interface; its create call builds a proxy
 * whose methods are parsed from their annotations. Each method carries exactly one HTTP verb
 * annotation. UpLoadImage has a bare POST, so its Url argument supplies the address, and its
 * Multipart marker is what lets it take a Part argument. Observable return types need an RxJava
 * call adapter on the Retrofit instance, and the reply classes need a converter that can build
 * them from response bodies. Wrappers such as BaseInfo<List<...>> keep their element type because
 * Retrofit reads the full generic return type.
 */
public interface IService {


    /**
     * 登录功能
     *
     * @return BaseInfo
     */
    @POST("app/login/login")
    Observable<BaseInfo<LoginInfo>> login(@Body RequestBody params);

    /**
     * 获取验证码
     *
     * @return BaseInfo
     */
    @GET("ppr/getAccountVerifyCodeObj")
    Observable<BaseInfo<YanZhenCode>> YanZhenCode();

    /**
     * 注册手机号
     *
     * @return BaseInfo
     */
    @POST("app/iotSysUser/registerByPhone")
    Observable<BaseInfo<RegisterPhoneInfo>> getRegisterPhone(@Body RequestBody params);


    /**
     * 注册邮箱
     *
     * @return BaseInfo
     */
    @POST("app/iotSysUser/registerByEmail")
    Observable<BaseInfo<RegisterPhoneInfo>> getRegisterEmail(@Body RequestBody params);

    /**
     * 删除设备
     *
     * @return DoDeviceInfo
     */
    @POST("dev/api/auth/valueCloud/dev/tDeviceInfo")
    Observable<DoDeviceInfo> DeleteDevice(@Body RequestBody params);

    /**
     * 校验账号
     *
     * @return JiaoYanCodeInfo
     */
    @POST("app/retrieve/checkAccount")
    Observable<JiaoYanCodeInfo> JiaoYanCode (@Body RequestBody params);

    /**
     * 忘记密码的验证邮箱
     *
     * @return VerifyEmailInfo
     */
    @POST("app/retrieve/checkIdentityByEmail")
    Observable<VerifyEmailInfo> JiaoYanEmail (@Body RequestBody params);

    /**
     * 忘记密码的验证手机
     *
     * @return VerifyPhoneInfo
     */
    @POST("app/retrieve/checkIdentityByPhone")
    Observable<VerifyPhoneInfo> jiaoYanPhone (@Body RequestBody params);

    /**
     * 修改密码
     *
     * @return UpPwdInfo
     */
    @POST("app/iotSysUser/resetPassword")
    Observable<UpPwdInfo> UpPwd (@Body RequestBody params);

    /**
     * Posts to a relative route, so the request path is the base URL's path followed by
     * app/retrieve/afterCheckChangPassWord. V2ResetPwd posts to an absolute route that ends in the
     * same name under /ppr/app/retrieve/pub/, and that route ignores the base path. For example,
     * with a base path of /x/ this call hits /x/app/retrieve/afterCheckChangPassWord, while
     * V2ResetPwd still hits /ppr/app/retrieve/pub/afterCheckChangPassWord. The caller builds the
     * whole RequestBody, including its media type. The reply is parsed straight into
     * ResetPassWordInfo rather than into a BaseInfo envelope.
     */
    @POST("app/retrieve/afterCheckChangPassWord")
    Observable<ResetPassWordInfo> ResetPassword (@Body RequestBody params);


    /**
     * 修改绑定邮箱
     *
     * @return ReplaceEmailInfo
     */
    @POST("app/iotSysUser/userChangeEmail")
    Observable<ReplaceEmailInfo> ReplaceEmailNum (@Body RequestBody params);

    /**
     * 修改绑定手机号
     *
     * @return ReplacePhoneInfo
     */
    @POST("app/iotSysUser/auth/userChangePhone")
    Observable<ReplacePhoneInfo> ReplacePhoneNum (@Body RequestBody params);

    /**
     * 设置设备图表字段是否显示
     *
     * @return BaseInfo
     */
    @GET("ppe/api/auth/web/editDeviceChartsVisable")
    Observable<BaseInfo> editDeviceChartsVisablePPrBody (@QueryMap Map<String, Object> params);
    /**
     * 这是用户设置里的接口
     *
     * @return BaseInfo
     */
    @POST("app/iotSysUser/update")
    Observable<BaseInfo<UpdateUserInfo>> UpdateUser (@Body RequestBody params);

    /**
     * 从邮件中跳转回来修改密码
     * @param params
     * @return V2BaseInfo
     */
    @POST("/ppr/app/retrieve/pub/afterCheckChangPassWord")
    Observable<V2BaseInfo> V2ResetPwd (@Body RequestBody params);

    /**
     * 发送邮箱验证码
     */
    @POST("auth/mail/sendEmail")
    Observable<EmailCodeInfo> getEmailCode (@Body RequestBody params);

    /**
     * 忘记密码 发送手机验证码
     * @param params
     * @return V2SmsInfo
     */
    @GET("/sms/api/auth/message/sendSms")
    Observable<V2SmsInfo> V2ForgetPwdSMS(@QueryMap Map<String, Object> params);

    /**
     * 获取手机验证码
     *
     * @return V2SmsInfo
     */
    @GET("auth/message/sendSms")
    Observable<V2SmsInfo> getPhoneCode(@QueryMap Map<String, Object> params);

    /**
     * 获取手机验证码，参数放在请求体中
     *
     * @return V2SmsInfo
     */
    @POST("auth/message/sendSms")
    Observable<V2SmsInfo> getPhoneCodeChange(@Body RequestBody params);

    /**
     * 检测邮箱是否填写正确
     * @param params
     * @return VerifyEmailInfo
     */
    @POST("/ppr/app/retrieve/pub/checkIdentityByEmail")
    Observable<VerifyEmailInfo> V2CheckIdViaEmail (@Body RequestBody params);

    /**
     * 检测电话号码是否填写正确
     * @param params
     * @return V2CheckIdViaPhone
     */
    @POST("/ppr/app/retrieve/pub/checkIdentityByPhone")
    Observable<V2CheckIdViaPhone> V2CheckIdViaPhone (@Body RequestBody params);

    /**
     * 注册邮箱
     * @param body
     * @return V2BaseInfo
     */
    @POST("/ppr/app/iotSysUser/pub/registerByEmail")
    Observable<V2BaseInfo> RegisterEmail(@Body RequestBody body);

    /**
     * 注册电话号码
     * @param body
     * @return V2BaseInfo
     */
    @POST("/ppr/app/iotSysUser/pub/registerByPhone")
    Observable<V2BaseInfo> RegisterPhone(@Body RequestBody body);

    /**
     * 获取用户信息
     *
     * @return BaseInfo
     */
    @POST("app/iotSysUser/get")
    Observable<BaseInfo<MineInfo>> Mine (@Body RequestBody params);

    /**
     * Sends the same POST to app/iotSysUser/get as Mine, with the same body and reply types, so
     * both methods produce identical requests and parse the same BaseInfo<MineInfo>. Changing the
     * route or the MineInfo shape affects both callers at once. Editing only one of the two
     * annotations would make them send different requests. This signature adds no query or path
     * values of its own, so the request carries only the supplied body.
     */
    @POST("app/iotSysUser/get")
    Observable<BaseInfo<MineInfo>> TestPPrBody (@Body RequestBody params);

    /**
     * 撤销注销账户申请
     *
     * @return BaseInfo
     */
    @POST("app/iotSysUser/cancelUserDelete")
    Observable<BaseInfo<LogOutResultInfo>> LogOutUser (@Body RequestBody params);

    /**
     * 注销账户查询状态
     * @param params
     * @return CheckUserDeleteStatus
     */
    @POST("app/iotSysUser/checkUserDeleteStatus")
    Observable<BaseInfo<CheckUserDeleteStatus>> CheckUserDeleteStatus (@Body RequestBody params);

    /**
     * 注销账户申请注销
     */
    @POST("app/iotSysUser/logOut")
    Observable<BaseInfo<DeleteUserInfo>> DeleteUser (@Body RequestBody params);

    /**
     * 删除设备
     * @param  params
     * @return BaseInfo
     */
    @POST("dev/api/auth/app/dev/tDeviceInfo")
    Observable<BaseInfo> deleteDeviceInfoPPrBody(@Body RequestBody params);
    /**
     * 添加设备
     * @param  params
     * @return AddDeviceInfo
     */
    @POST("dev/api/auth/app/dev/device")
    Observable<BaseInfo<AddDeviceInfo>> addDeviceInfoPPrBody (@Body RequestBody params);

    /**
     * 创建设备页面更新设备信息
     * @param  body
     * @return V2BaseInfo
     */
    @PUT("dev/api/auth/app/dev/DeviceArtificialInfo")
    Observable<V2BaseInfo> deviceArtificialInfo(@Body RequestBody body);
    /**
     * 获取应用更新信息
     *
     * @return BaseInfo
     */
    @GET("bin/json/SmartValue.json")
    Observable<BaseInfo<UpdateAppInfo>> UpdateApp ();

    /**
     * 登录
     *
     * @return V2BaseInfo
     */
    @POST("/ppr/app/login/pub/login")
    Observable<V2BaseInfo<LoginVo>> V2Login (@Body RequestBody params);
    /**
     * 手机号登录
     *
     * @return V2BaseInfo
     */
    @POST("/ppr/app/login/pub/phoneLogin")
    Observable<V2BaseInfo<LoginVo>> V2PhoneLogin (@Body RequestBody params);

    /**
     * 获取设备类型列表
     *
     * @return V2BaseInfo
     */
    @GET("pmm/api/auth/app/deviceType/deviceTypeList")
    Observable<V2BaseInfo<DeviceTypeList>> getDeviceTypeList(@QueryMap Map<String, Object> params);

    /**
     * 获取品牌列表
     *
     * @return V2BaseInfo
     */
    @GET("pmm/api/auth/app/brand/brandList/")
    Observable<V2BaseInfo<DeviceBrandList>> getbrandList ();

    /**
     * 获取所属行业列表
     *
     * @return V2BaseInfo
     */
    @GET("pmm/api/auth/web/industry/industryList")
    Observable<V2BaseInfo<DeviceIndustryList>> getindustryList ();

    /**
     * 获取产品库存列表
     *
     * @return V2BaseInfo
     */
    @GET("pmm/api/auth/app/productStorage/storageList")
    Observable<V2BaseInfo<DeviceStorageList>> getstorageList (@QueryMap Map<String, Object> params);

    /**
     * 忽略告警
     *
     * @param params
     * @return BaseInfo
     */
    @PUT("alm/api/auth/app/device/ignoreWarnings")
    Observable<BaseInfo> ignoreWarningsInfoPPrBody (@Body RequestBody params);

    /**
     * 获取告警详情
     *
     * @param id 告警id
     * @return AlarmDetailsInfo
     */
    @GET("alm/api/auth/app/device/warning/{id}")
    Observable<BaseInfo<AlarmDetailsInfo>> warningsDetailsInfoPPrBody (@Path("id") String id);

    /**
     * 获取已忽略告警详情
     *
     * @param id 告警id
     * @return AlarmDetailsInfo
     */
    @GET("alm/api/auth/app/device/warningIgnore/{id}")
    Observable<BaseInfo<AlarmDetailsInfo>> warningsIgnoreDetailsInfoPPrBody (@Path("id") String id);

    /**
     * 获取设备状态信息
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/app/dev/deviceStatusInfo")
    Observable<BaseInfo<DeviceStatusNumInfo>> getDeviceStatusInfoPPrBody (@QueryMap Map<String, Object> params);

    /**
     * 头像上传
     *
     * @return ImageBean
     */
    @Multipart
    @POST
    Observable<ImageBean> UpLoadImage(@Url String url, @Part MultipartBody.Part file);

    /**
     * 获取设备分组信息
     *
     * @return BaseInfo
     */
    @GET("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<BaseInfo<ProjectMessageInfo>> test (@Path("id") String id);

    /**
     * 创建项目
     * @param params
     * @return AddProjectInfo
     */
    @POST("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo")
    Observable<AddProjectInfo> addProject (@Body RequestBody params);

    /**
     * Reads the route dev/api/auth/valueCloud/dev/listTDeviceInfo into BaseInfo<DeviceInfo>. Three
     * more methods here call the same GET route. getlistTDeviceInfoPPrBody reads it as
     * DeviceListInfo, Device reads it as DeviceInfo again, and RefreshTest reads it as a bare
     * RefreshTestInfo without an envelope. All four models must match the one reply this route
     * returns, so a change to that reply affects every one of them. Filtering and paging come only
     * from the map's entries, each sent as one query parameter.
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<BaseInfo<DeviceInfo>> ProjectDevice (@QueryMap Map<String, Object> params);

    /**
     * Calls the same route as ProjectDevice but parses the reply into BaseInfo<DeviceListInfo>.
     * Retrofit appends every map entry to the query string as key=value, in the map's iteration
     * order, and URL-encodes both key and value. A null key or a null value makes Retrofit throw
     * IllegalArgumentException when the request is built, so callers must leave out absent filters
     * rather than put null. An empty map sends the bare route with no query string.
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<BaseInfo<DeviceListInfo>> getlistTDeviceInfoPPrBody(@QueryMap Map<String, Object> params);

    /**
     * Sends a PUT with a body to css/api/auth/web/collector/{pn}. Retrofit URL-encodes the pn
     * string into the {pn} placeholder, so a value such as A/B becomes A%2FB and stays a single
     * path segment. A null pn makes Retrofit throw IllegalArgumentException. DeleteCollector and
     * DeleteCollectorPPrBody use the same route with DELETE, and Collector uses it with GET, so
     * only the verb chooses between those calls. The reply is parsed into UpdataCollectorInfo
     * directly, not into an envelope.
     */
    @PUT("css/api/auth/web/collector/{pn}")
    Observable<UpdataCollectorInfo> upDataCollector (@Path("pn") String pn, @Body RequestBody params);

    /**
     * Sends a PUT to dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}. The int id is turned into
     * decimal text, so 42 becomes .../tDeviceGroupInfo/42 and a negative id keeps its minus sign.
     * Because the argument is a primitive int, it can never be null. test and ProjectMessage read
     * the same route with GET, and projectDevice calls it with DELETE. What the body holds is up
     * to the caller. The DoProjectInfo reply is the same type that projectDevice returns.
     */
    @PUT("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<DoProjectInfo> upDataProject (@Path("id") int id, @Body RequestBody params);

    /**
     * Sends a DELETE with no body to dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}. This is
     * the same group-record route that upDataProject updates and ProjectMessage reads, not one of
     * the dev routes. The int id is rendered as decimal text; for instance, 7 gives
     * .../tDeviceGroupInfo/7. Retrofit's RxJava call adapter makes a new call for every
     * subscription, so subscribing twice sends the DELETE twice.
     */
    @DELETE("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<DoProjectInfo> projectDevice (@Path("id") int id);

    /**
     * Sends a GET to css/api/auth/web/checkCollector, using only the query map entries, and
     * returns BaseInfo<JiaoDeviceInfo>. It sits beside the collector routes under
     * css/api/auth/web, but unlike Collector or upDataCollector it takes no path segment. Whatever
     * identifies the collector must therefore be one of the map's keys. A GET here carries no
     * body, so those query parameters are the only input the server receives from this signature.
     */
    @GET("css/api/auth/web/checkCollector")
    Observable<BaseInfo<JiaoDeviceInfo>> JiaoDevice (@QueryMap Map<String, Object> params);

    /**
     * 设备首页总数量
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/valueCloud/dev/onlineStatusCount")
    Observable<BaseInfo<DeviceCountInfo>> DeviceCount (@QueryMap Map<String, Object> params);

    /**
     * 设备列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<BaseInfo<DeviceInfo>> Device (@QueryMap Map<String, Object> params);

    /**
     * 设备状态信息
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/valueCloud/dev/deviceStatusInfo")
    Observable<BaseInfo<DevicesStatusInfo>> DeviceStatus (@QueryMap Map<String, Object> params);

    /**
     * 各设备类型数量
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/valueCloud/dev/deviceTypeCount")
    Observable<BaseInfo<List<DeviceTypeInfo>>> DeviceType (@QueryMap Map<String, Object> params);

    /**
     * 单个设备类型数量
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dev/api/auth/valueCloud/dev/deviceTypeCount")
    Observable<BaseInfo<DeviceTypeInfo>> DeviceTypeContent (@QueryMap Map<String, Object> params);

    /**
     * 刷新设备列表
     *
     * @param params 参数
     * @return RefreshTestInfo
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<RefreshTestInfo> RefreshTest (@QueryMap Map<String, Object> params);

    /**
     * 设备图表数据折线图
     *
     * @param params 参数
     * @return DianYaInfo
     */
    @GET("ppe/api/auth/web/queryDeviceRead")
    Observable<DianYaInfo> DianYa (@QueryMap Map<String, Object> params);

    /**
     * 查询设备控制项
     *
     * @param params 参数
     * @return DeviceSettingInfo
     */
    @GET("ppe/api/auth/web/queryDeviceCtrl")
    Observable<DeviceSettingInfo> DeviceSetting (@QueryMap Map<String, Object> params);

    /**
     * 查询控制字段
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("ppe/api/auth/web/queryCtrlFieldKey")
    Observable<BaseInfo<SingleControlReadInfo>> queryCtrlFieldKey ( @QueryMap Map<String, Object> params );

    /**
     * 查询设备控制策略
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("/ppe/api/auth/web/queryDeviceCtrlStrategy")
    Observable<BaseInfo<List<SingleControleInfo>>> queryDeviceCtrlStrategy (@QueryMap Map<String, Object> params);

    /**
     * 单笔控制查询dev
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("/ppe/api/auth/web/ctrlDevice")
    Observable<BaseInfo<SingleControlReadInfo>> ctrlDevice (@QueryMap Map<String, Object> params);

    /**
     * 单笔控制查询dev
     *
     * @param params 参数
     * @return CtrlDeviceInfo
     */
    @GET("ppe/api/auth/web/ctrlDevice")
    Observable<CtrlDeviceInfo> CtrlDevice (@QueryMap Map<String, Object> params);

    /**
     * 设备图表左侧历史数据 列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("drt/api/auth/web/deviceDats")
    Observable<BaseInfo<DataDetailedInfo>> DataDetailed (@QueryMap Map<String, Object> params);
    /**
     * 设备图表左侧历史数据 列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("drt/api/auth/app/deviceDats")
    Observable<BaseInfo<HistoricalDataInfo>> getDeviceDatsPPrBody (@QueryMap Map<String, Object> params);

    /**
     * 设备图表字段数值折线图
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("drt/api/auth/web/deviceChartFieldValues")
    Observable<BaseInfo<LineInfo>> Line (@QueryMap Map<String, Object> params);


    /**
     * 设备告警列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("alm/api/auth/web/device/warnings")
    Observable<BaseInfo<AlarmInfo>> Warning (@QueryMap Map<String, Object> params);

    /**
     * 忽略设备告警
     *
     * @param params 参数
     * @return HuLueWarningInfo
     */
    @PUT("alm/api/auth/web/device/ignoreWarnings")
    Observable<HuLueWarningInfo> HuLueWarning (@Body RequestBody params);

    /**
     * 删除采集器
     *
     * @param pn 采集器pn
     * @return DoDeviceInfo
     */
    @DELETE("css/api/auth/web/collector/{pn}")
    Observable<DoDeviceInfo> DeleteCollector (@Path("pn") String pn);

    /**
     * 删除采集器
     *
     * @param pn 采集器pn
     * @return DoCollectorInfo
     */
    @DELETE("css/api/auth/web/collector/{pn}")
    Observable<DoCollectorInfo> DeleteCollectorPPrBody (@Path("pn") String pn);

    /**
     * 查询采集器列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("css/api/auth/web/collectors")
    Observable<BaseInfo<DataCollectorInfo>> QuaryCollector (@QueryMap Map<String, Object> params);

    /**
     * 获取采集器信息
     *
     * @param pn 参数pn
     * @return BaseInfo
     */
    @GET("css/api/auth/web/collector/{pn}")
    Observable<BaseInfo<CollectorInfo>> Collector (@Path("pn") String pn);


    /**
     * 设备厂家
     *
     * @param params 参数
     * @return DeviceBrandInfo
     */
    @GET("ppe/api/auth/web/queryDevbrandWeb")
    Observable<DeviceBrandInfo> CollecotrBrand (@QueryMap Map<String, Object> params);

    /**
     * 设备协议
     *
     * @param params 参数
     * @return ProtocolInfo
     */
    @GET("ppe/api/auth/web/queryProtocol")
    Observable<ProtocolInfo> CollecotrProtocol (@QueryMap Map<String, Object> params);

    /**
     * 所有设备类型
     *
     * @return AllDeviceTypeInfo
     */
    @GET("ppe/api/auth/web/queryType")
    Observable<AllDeviceTypeInfo> AllCollecotrType ();

    /**
     * 获取所有下载信息
     *
     * @return BaseInfo
     */
    @GET("ppe/api/auth/web/downloadAgreement")
    Observable<BaseInfo<AbleDownLoadInfo>> AbleDownLoad (@QueryMap Map<String, Object> params);

    /**
     * 设备注册
     *
     * @param params 参数
     * @return AddColoterInfo
     */
    @POST("dev/api/auth/valueCloud/dev/device")
    Observable<AddColoterInfo> AddCollector (@Body RequestBody params);

    /**
     * app主页面db数据
     *
     * @param params 参数
     * @return HomeListInfo
     */
    @GET("hmi/api/auth/valueCloud/hmi/listAppUserFunction")
    Observable<HomeListInfo> HomeList (@QueryMap Map<String, Object> params);

    /**
     * 更新用户首页功能
     *
     * @param params 参数
     * @return HomeUpInfo
     */
    @PUT("hmi/api/auth/valueCloud/hmi/appUserFunction")
    Observable<HomeUpInfo> upUserFun (@Body RequestBody params);

    /**
     * app项目列表接口
     *
     * @param params 参数
     * @return ProjectInfo
     */
    @GET("dgm/api/auth/valueCloud/dgm/listTDeviceGroupInfo")
    Observable<BaseInfo<ProjectInfo>> Project (@QueryMap Map<String, Object> params);

    /**
     * 获取项目详情
     *
     * @param id 路径
     * @return ProjectMessageInfo
     */
    @GET("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<BaseInfo<ProjectMessageInfo>> ProjectMessage (@Path("id") int id);

    /**
     * 项目设备在线状态数量
     *
     * @param params 参数
     * @return ProjectStatusInfo
     */
    @POST("dev/api/auth/valueCloud/dev/onlineStatusCountByPids")
    Observable<ProjectStatusInfo> ProjectStatus (@Body RequestBody params);

    /**
     * 采集器下挂载设备信息
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("css/api/auth/app/collectorMetaLoadInfo")
    Observable<BaseInfo<AccessDeviceOneInfo>> getCollectorMetaLoadInfoPPrBody (@QueryMap Map<String, Object> params);

    /**
     * 采集器下挂载设备信息
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("css/api/auth/web/collectorMetaLoadInfo")
    Observable<BaseInfo<CollectorLoad>> CollectorLoad (@QueryMap Map<String, Object> params);

    /**
     * 项目设备状态信息
     *
     * @param params 参数
     * @return ProjectWarningNumInfo
     */
    @GET("dev/api/auth/valueCloud/dev/deviceStatusInfo")
    Observable<ProjectWarningNumInfo> ProjectWarningNum (@QueryMap Map<String, Object> params);

    /**
     * 采集器列表
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("css/api/auth/app/collectors")
    Observable<BaseInfo<DataCollectorInfo>> getCollectorsListPPrBody (@QueryMap Map<String, Object> params);

    /**
     * 采集器详情
     *
     * @param pn 采集器pn
     * @return BaseInfo
     */
    @GET("css/api/auth/app/collector/{pn}")
    Observable<BaseInfo<DataCollectorDetailsInfo>> getCollectorDetailsPPrBody (@Path("pn") String pn);

    /**
     * app故障列表接口
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("alm/api/auth/web/usr/warnings")
    Observable<BaseInfo<ProjectWrinigInfo>> ProjectWarinig (@QueryMap Map<String, Object> params);



    /**
     * Reads ppe/api/auth/web/queryDeviceChartsFields into BaseInfo<List<DeviceParamInfo>>, so the
     * envelope's data is read as an array whose items each become a DeviceParamInfo. Retrofit
     * hands the full generic type to the converter, which is why the element class is known at
     * parse time. editDeviceChartsVisablePPrBody uses a sibling route under the same
     * ppe/api/auth/web prefix. The next method reads a related list but uses a different element
     * type.
     */
    @GET("ppe/api/auth/web/queryDeviceChartsFields")
    Observable<BaseInfo<List<DeviceParamInfo>>> queryDeviceChartsFieldsPPrBody (@QueryMap Map<String, Object> params);
    /**
     * Reads ppe/api/auth/web/queryDevicePars into a list of SelectedDeviceParamInfo inside
     * BaseInfo. It shares its prefix and parameter style with queryDeviceChartsFieldsPPrBody but
     * has its own element class. The two result lists therefore cannot be swapped without
     * converting between DeviceParamInfo and SelectedDeviceParamInfo. Both methods take every
     * filter from the map, and Retrofit sends nothing else with these GETs.
     */
    @GET("ppe/api/auth/web/queryDevicePars")
    Observable<BaseInfo<List<SelectedDeviceParamInfo>>> queryDeviceParsPPrBody (@QueryMap Map<String, Object> params);

    //获取设备状态信息
    @GET("dev/api/auth/app/dev/deviceStatusInfo")
    Observable<BaseInfo<DeviceStatusNumInfo>> getDeviceStatusInfoDataPPrBody (@QueryMap Map<String,Object> params);
    /**
     * Fetches per-device warnings from the app route. Warning reads "web/device/warnings" into
     * AlarmInfo too. Device selection and paging come only from the map's entries.
     */
    @GET("alm/api/auth/app/device/warnings")
    Observable<BaseInfo<AlarmInfo>> getDeviceWarningslistInfoPPrBody (@QueryMap Map<String, Object> params);
    /**
     * Sends a GET, not a PUT, to alm/api/auth/app/usr/ignoreWarnings and parses the reply into the
     * same BaseInfo<AlarmInfo> that the warning lists around it use. ignoreWarningsInfoPPrBody, by
     * contrast, sends a PUT with a body to alm/api/auth/app/device/ignoreWarnings and reads only a
     * bare BaseInfo. This route has a usr segment where that one has device. Because AlarmInfo is
     * shared, changing it affects this list, getWarningslistInfoPPrBody,
     * getDeviceWarningslistInfoPPrBody and Warning together.
     */
    @GET("alm/api/auth/app/usr/ignoreWarnings")
    Observable<BaseInfo<AlarmInfo>> ignoreWarningsInfoAlreadyPPrBody (@QueryMap Map<String, Object> params);
    /**
     * Reads alm/api/auth/app/usr/warnings into BaseInfo<AlarmInfo>. ProjectWarinig reads the
     * matching web/usr/warnings route but parses into ProjectWrinigInfo instead. This method
     * differs from getDeviceWarningslistInfoPPrBody only by having usr in place of device in the
     * route. Picking the wrong one of the two therefore sends the request to a different route
     * while the parsed type stays the same.
     */
    @GET("alm/api/auth/app/usr/warnings")
    Observable<BaseInfo<AlarmInfo>> getWarningslistInfoPPrBody (@QueryMap Map<String, Object> params);
    /**
     * Calls ppe/api/auth/web/restartCollector with a GET whose only inputs are the map's query
     * parameters. The return type uses BaseInfo without a type argument, so no payload class is
     * declared, and callers can rely only on the envelope's own fields. Retrofit's RxJava call
     * adapter makes a fresh call for every subscription. Subscribing twice, or re-subscribing
     * through a retry operator, therefore sends this request twice.
     */
    @GET("ppe/api/auth/web/restartCollector")
    Observable<BaseInfo> getRestartCollectorPPrBody (@QueryMap Map<String, Object> params);
    /**
     * Reads dev/api/auth/valueCloud/dev/getDeviceTree into BaseInfo<DeviceTreeInfo>, with every
     * filter taken from the query map. It uses the valueCloud path segment like Device and
     * DeviceCount, not the app segment that getDeviceStatusInfoPPrBody and getDeviceStatusInfo
     * use. Moving it to an app route would require checking that DeviceTreeInfo still matches the
     * reply.
     */
    @GET("dev/api/auth/valueCloud/dev/getDeviceTree")
    Observable<BaseInfo<DeviceTreeInfo>> getDeviceTreePPrBody (@QueryMap Map<String, Object> params);

    /**
     * 获得设备类型分类总和
     */
    @GET("dev/api/auth/app/dev/getDevTypeStastics")
    Observable<V2BaseInfo<DevTypeStatisticsBean>> getDevTypeStatistics (@QueryMap Map<String, Object> params);

    /**
     * 每年设备新增数量
     *
     * @return V2BaseInfo
     */
    @GET("/dev/api/auth/app/dev/queryDeviceIncreaseInfoPreYear")
    Observable<V2BaseInfo<DeviceEveryDayAdditionsBean>> getDeviceEveryCollectivityAdditionsInfo (@QueryMap Map<String, Object> params);

    /**
     * 通过点位列表查询设备最后点位信息
     *
     * @return QuerySPDeviceLastData
     */
    @GET("/ppe/api/auth/app/querySPDeviceLastData")
    Observable<V2BaseInfo<QuerySPDeviceLastData>> querySPDeviceLastData(@QueryMap Map<String, Object> params);

    /**
     * Reads /dcs/api/auth/app/ess/plants/energyDetail into V2BaseInfo<EnergyDetailData>. The
     * leading slash makes the route absolute: Retrofit keeps the base URL's scheme and host but
     * drops its path. This request therefore goes to /dcs on the same host whatever path the base
     * URL has. The energy statistics methods further down, such as getEnergyTotalPerYear, use the
     * same /dcs/api/auth/app/ess/plants prefix and the same V2 envelope.
     */
    @GET("/dcs/api/auth/app/ess/plants/energyDetail")
    Observable<V2BaseInfo<EnergyDetailData>> getEnergyDetail (@QueryMap Map<String, Object> params);

    /**
     * 获取设备图表可选字段
     *
     * @param params 参数
     * @return V2BaseInfo
     */
    @GET("drt/api/auth/app/getDeviceChartOptional")
    Observable<V2BaseInfo<DeviceChartOptionalBean>> getDeviceChartOptional (@QueryMap Map<String, Object> params);

    /**
     * 获取设备图表数值
     *
     * @param params 参数
     * @return V2BaseInfo
     */
    @GET("drt/api/auth/app/getDeviceChartValue")
    Observable<V2BaseInfo<DeviceChartValueBean>> getDeviceChartValue (@QueryMap Map<String, Object> params);

    /**
     * 获取设备状态统计
     *
     * @param params 参数
     * @return V2BaseInfo
     */
    @GET("/dev/api/auth/app/dev/deviceStatusInfo")
    Observable<V2BaseInfo<DeviceStatusInfoBean>> getDeviceStatusInfo (@QueryMap Map<String, Object> params);

    /**
     * 设置历史图表默认可选字段
     *
     * @param params 参数
     * @return V2BaseInfo
     */
    @POST("drt/api/auth/app/drt/historyChartsDefaultOptional")
    Observable<V2BaseInfo> setHistoryChartsDefaultOptional (@Body RequestBody params);

    /**
     * 查询用户是否已有项目
     *
     * @return BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/isHasItem")
    Observable<BaseInfo<LoginIsHasInfo>> isHasItemPPrBody(@QueryMap Map<String, Object> params);

    /**
     * 创建项目：查询可选项目分组
     *
     * @return BaseInfo
     */
    @GET("dgm/api/dgm/app/itemgroupeybond/auth/itemGroupListOfCreate")
    Observable<BaseInfo<GroupListOfCreateInfo>> itemGroupListOfCreatePPrBody (@QueryMap Map<String, Object> params);
    /**
     * 创建项目：保存项目基本信息
     *
     * @return BaseInfo
     */
    @POST("dgm/api/dgm/app/itemseybond/auth/save")
    Observable<BaseInfo<ProjectInfoDetailsPropertyInfo>> getCreateProjectBasicInfoPPrBody (@Body RequestBody params);

    /**
     * 创建项目：添加项目基本信息接口
     *
     * @param params 参数
     * @return BaseInfo<String>
     */
    @POST("dgm/api/dgm/app/itemseybond/auth/saveItemAndAttr")
    Observable<BaseInfo<String>> getCreateProjectAllInfoPPrBody (@Body RequestBody params);
    

    //===================================  项目分类接口 ===========================================

    /**
     * 查询用户的商业模式列表
     *
     * @return BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/getBusinessListByUserId/{userId}")
    Observable<BaseInfo<List<BusinessInfo>>> getBusinessListByUserIdPPrBody(@Path("userId") String userId);
    /**
     * 查询项目分组树
     *
     * @return BaseInfo
     */
    @POST("dgm/api/dgm/app/itemgroupeybond/auth/lists")
    Observable<BaseInfo<List<ParentId>>> getProjectGroupTreeListPPrBody (@Body RequestBody params);


    /**
     * 项目查询具体信息的各个接口：
     *
     * @return BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/getInfo/{itemId}")
    Observable<BaseInfo<ProjectInfoDetailsBasicInfo>> getProjectDetailsBasicInfoPPrBody (@Path("itemId") String itemId);
    /**
     * Fetches the attribute record from dgm/api/dgm/app/itemattributeeybond/auth/getInfo/{itemId}.
     * getProjectDetailsBasicInfoPPrBody above fetches the basic record from the itemseybond route,
     * using the same kind of itemId. The two are independent requests, and Retrofit gives them no
     * ordering, so a caller that merges both replies must wait for both.
     * ProjectInfoDetailsPropertyInfo is also the reply type of getCreateProjectBasicInfoPPrBody.
     * The String id is URL-encoded into a single path segment.
     */
    @GET("dgm/api/dgm/app/itemattributeeybond/auth/getInfo/{itemId}")
    Observable<BaseInfo<ProjectInfoDetailsPropertyInfo>> getProjectDetailsPropertyInfoPPrBody (@Path("itemId") String itemId);

    /**
     * 更新项目信息
     *
     * @return BaseInfo
     */
    @POST("dgm/api/dgm/app/itemseybond/auth/update")
    Observable<BaseInfo<String>> getUpdateProjectBasicInfoPPrBody (@Body RequestBody params);
    /**
     * Posts to dgm/api/dgm/app/itemattributeeybond/auth/updateItemAttr, following the same split
     * as the two reads above. getUpdateProjectBasicInfoPPrBody posts to itemseybond/auth/update
     * and gets BaseInfo<String>, while this method's bare BaseInfo declares no payload. The two
     * updates are separate requests, and nothing in this interface orders them or ties their
     * outcomes together.
     */
    @POST("dgm/api/dgm/app/itemattributeeybond/auth/updateItemAttr")
    Observable<BaseInfo> updateProjectDetailsPropertyInfoPPrBody (@Body RequestBody params);
    /**
     * Reads dgm/api/dgm/app/itemseybond/auth/getStatusStatistics into
     * BaseInfo<StatusStatisticsInfo>, taking every filter from the query map. It shares the
     * itemseybond auth prefix with isHasItemPPrBody, delProjectPPrBody and the project detail
     * routes, so all of them resolve under the same base URL path. Unlike the statistics methods
     * in the V2 block lower down, it uses the BaseInfo envelope rather than V2BaseInfo.
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/getStatusStatistics")
    Observable<BaseInfo<StatusStatisticsInfo>> getStatusStatisticsPPrBody (@QueryMap Map<String, Object> params);
    /**
     * 删除项目
     *
     * @param params 参数
     * @return BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/del")
    Observable<BaseInfo> delProjectPPrBody (@QueryMap Map<String, Object> params);

    /**
     * Sends both a body and query parameters in one POST to
     * dgm/api/dgm/app/itemseybond/auth/getInfoByParams. Retrofit writes the RequestBody as the
     * request content and appends each map entry to the URL, so each value has to go where the
     * server reads it. NewProject makes the same kind of call to
     * dgm/api/dgm/itemseybond/getInfoByParams, without the app and auth segments, and parses into
     * NewBaseInfo<NewProjectInfo>. An empty map sends only the body, and a null map makes Retrofit
     * throw IllegalArgumentException.
     */
    @POST("dgm/api/dgm/app/itemseybond/auth/getInfoByParams")
    Observable<BaseInfo<ProjectParamsInfo>> getInfoByParamsPPrBody (@Body RequestBody body, @QueryMap Map<String, Object> params);


    //=======================================    项目查所有分类信息接口  ===============================

    /**
     * app项目tree树的顶部
     *
     * @return  BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/getItemListByUserId/{userId}")
    Observable<BaseInfo<List<ItemTypeInfo>>> getItemListByUserIdPPrBody (@Path("userId") String userId);

    /**
     * app项目tree树的父类id
     * @param  body parentId：上一个id
     * @return  BaseInfo
     */
    @POST("dgm/api/dgm/itemgroupeybond/lists")
    Observable<BaseInfo<List<ParentId>>> NewNewRequestProject(@Body RequestBody body);

    /**
     * 新项目首页最上方
     * @param  params 参数
     * @return  NewBaseInfo
     */
    @POST("dgm/api/dgm/itemseybond/getInfoByParams")
    Observable<NewBaseInfo<NewProjectInfo>> NewProject(@Body RequestBody body, @QueryMap Map<String, Object> params);

    /**
     * 项目获取id 通过ParentId来获取id
     * @param  params itemId：项目id
     * @return  NewBaseInfo
     */
    @GET("/dgm/api/dgm/itemgroupeybond/itemGroupListOfCreate")
    Observable<NewBaseInfo<ParentId>> NewRequestId(@QueryMap Map<String, Object> params);

    /**
     * 创建项目，上传所有信息
     *
     * @param  params
     * @return  NewBaseInfo
     */
    @POST("/dgm/api/dgm/itemseybond/saveItemAndAttr")
    Observable<NewBaseInfo> NewAddProject(@Body CreateItemOrAttrVo params);

    /**
     * 删除项目
     *
     * @param  params
     * @return  NewBaseInfo
     */
    @GET("/dgm/api/dgm/itemseybond/del")
    Observable<NewBaseInfo>  NewDelProject(@QueryMap Map<String, Object> params);


    ////////////////////////V2////////////////////////
    /**
     * 每月每天设备新增数量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dev/api/auth/app/dev/queryIncreasDevMonthPerDay")
    Observable<V2BaseInfo<DeviceEveryDayAdditionsBean>> getDeviceEveryMonthAdditionsInfo (@QueryMap Map<String, Object> params);

    /**
     * 每年每月设备新增数量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dev/api/auth/app/dev/queryIncreasDevYearPerMonth")
    Observable<V2BaseInfo<DeviceEveryDayAdditionsBean>> getDeviceEveryYearAdditionsInfo (@QueryMap Map<String, Object> params);

    /**
     * 每天每小时设备新增数量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dev/api/auth/app/dev/queryIncreasDevDatePerhour")
    Observable<V2BaseInfo<DeviceEveryDayAdditionsBean>> getDeviceEveryDayAdditionsInfo (@QueryMap Map<String, Object> params);

    /**
     * 发电总量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dcs/api/auth/app/ess/plants/energyTotalPerYear")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyTotalPerYear (@QueryMap Map<String, Object> params);

    /**
     * 月发电量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dcs/api/auth/app/ess/plants/energyYearPerMonth")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyYearPerMonth (@QueryMap Map<String, Object> params);

    /**
     * 以天为周期时间外加日的电量
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dcs/api/auth/app/ess/plants/energyMonthPerDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyMonthPerDay (@QueryMap Map<String, Object> params);

    /**
     * 每日发电量的获取
     *
     * @param  params
     * @return V2BaseInfo
     */
    @GET("/dcs/api/auth/app/ess/plants/outputPowerOneDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getOutputPowerOneDay (@QueryMap Map<String, Object> params);

    /**
     * 获取分类汇总告警处理统计Json
     * @return V2BaseInfo
     */
    @GET("/alm/api/auth/app/device/handleStatistics")
    Observable<V2BaseInfo<HandleStatisticsData>> getHandleStatistics(@QueryMap Map<String, Object> params);
    /**
     * 获取分类设备优先级汇总统计JSON
     * @return V2BaseInfo
     */
    @GET("/alm/api/auth/app/device/rangeLevStatistics")
    Observable<V2BaseInfo<RangeLevStatisticsData>> rangeLevStatistics (@QueryMap Map<String, Object> params);
    /**
     * 获取区域第一个项目
     * @return V2BaseInfo
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/getAreaFirstItem")
    Observable<V2BaseInfo<ProjectMapFirstInfo>> getAreaFirstItem (@Query("userId") String userId);

    /**
     * 获取区域项目列表
     */
    @GET("dgm/api/dgm/app/itemseybond/auth/cusUserId/getAreaItemList")
    Observable<V2BaseInfo<List<ProjectMapFirstInfo>>> getAreaItemList (@QueryMap Map<String, Object> params);

    /**
     * 逆变器
     */
    @GET("/ppe/api/auth/app/queryDeviceEnergyFlow")
    Observable<V2BaseInfo<QueryPlantEnergyFlowData>> queryDeviceEnergyFlow (@QueryMap Map<String, Object> params);
    /**
     * 电站汇总总览Json
     */
    @GET("/ppe/api/auth/app/queryPlantEnergyFlow")
    Observable<V2BaseInfo<QueryPlantEnergyFlowData>> queryPlantEnergyFlow (@QueryMap Map<String, Object> params);
    /**
     * 电站汇总电池
     */
    @GET("/dcs/api/auth/app/ess/plant/queryPlantBatteryParam")
    Observable<V2BaseInfo<QueryPlantBatteryParamData>> queryPlantBatteryParam (@QueryMap Map<String, Object> params);
    /**
     * 获取项目仪表视图信息
     */
    @GET("/dgm/api/dgm/app/itemseybond/auth/instrumentViewOfItemId")
    Observable<V2BaseInfo<InstrumentViewOfItemIdData>> getInstrumentViewOfItemId (@QueryMap Map<String, Object> params);
    /**
     * 获取项目关于 收益统计的具体信息
     */
    @GET("/dgm/api/dgm/app/itemseybond/auth/allEssECERIncomeOfItemId")
    Observable<V2BaseInfo<AllEssECERIncomeOfItemIdData>> allEssECERIncomeOfItemId (@QueryMap Map<String, Object> params);

    /**
     * 获取收益统计的domain
     */
    @GET("/dgm/api/dgm/app/itemseybond/auth/ECERIncome")
    Observable<V2BaseInfo<ProjectBenefitsData>> getECERIncome (@QueryMap Map<String, Object> params);

    /**
     * 获得首页第一条item信息
     */
    @GET("/dgm/api/dgm/app/itemseybond/auth/getItemStatistics")
    Observable<V2BaseInfo<List<ItemStatisticsData>>> getItemStatistics (@QueryMap Map<String, Object> params);

    /**
     * 通过项目id,设备类型,商业模式,获取设计时分配的装机功率数据
     */
    @GET("/dgm/api/dgm/app/itemattributeeybond/auth/getItemBusinessDesignPower")
    Observable<V2BaseInfo<ItemBusinessDesignPowerData>> getItemBusinessDesignPower (@QueryMap Map<String, Object> params);


    /**
      * 单个电站发电统计
      */
    @GET("/dcs/api/auth/app/ess/plant/energyMonthPerDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyMonthPerDayProject (@QueryMap Map<String, Object> params);

    /**
     * 单个电站月发电量
     */
    @GET("/dcs/api/auth/app/ess/plant/energyYearPerMonth")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyYearPerMonthProject (@QueryMap Map<String, Object> params);

    /**
     * 单个电站发电总量
     */
    @GET("/dcs/api/auth/app/ess/plant/energyTotalPerYear")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyTotalPerYearProject (@QueryMap Map<String, Object> params);

    /**
      * 电站的每日发电量
      */
    @GET("/dcs/api/auth/app/ess/plant/outputPowerOneDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getOutputPowerOneDayProject (@QueryMap Map<String, Object> params);

    /**
     * 每个设备发电统计
     */
    @GET("/dcs/api/auth/app/ess/device/energyMonthPerDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyMonthPerDayDevice (@QueryMap Map<String, Object> params);

    /**
     * 每个设备月发电量
     */
    @GET("/dcs/api/auth/app/ess/device/energyYearPerMonth")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyYearPerMonthDevice (@QueryMap Map<String, Object> params);

    /**
     * 每个设备发电总量
     */
    @GET("/dcs/api/auth/app/ess/device/energyTotalPerYear")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getEnergyTotalPerYearDevice (@QueryMap Map<String, Object> params);

    /**
      * 每台设备的每日发电量
      */
    @GET("/dcs/api/auth/app/ess/device/outputPowerOneDay")
    Observable<V2BaseInfo<ElectricityStatisticsBean>> getOutputPowerOneDayDevice (@QueryMap Map<String, Object> params);

    /**
      * 电站负载能量参数
      */
    @GET("/dcs/api/auth/app/ess/plant/queryPlantLoadEnergyParam")
    Observable<V2BaseInfo<QueryPlantLoadEnergyParamData>> queryPlantLoadEnergyParam (@QueryMap Map<String, Object> params);

    /**
     * 电站并网能量参数
     */
    @GET("/dcs/api/auth/app/ess/plant/queryPlantGridEnergyParam")
    Observable<V2BaseInfo<QueryPlantGridEnergyParamData>> queryPlantGridEnergyParam (@QueryMap Map<String, Object> params);

    /**
     * 电站充放电能量参数
     */
    @GET("/dcs/api/auth/app/ess/plant/queryPlantEnergyParam")
    Observable<V2BaseInfo<QueryPlantEnergyParamData>> queryPlantEnergyParam (@QueryMap Map<String, Object> params);

    /**
     * 获取设备实时数据
     */
    @GET("/ppe/api/auth/app/queryDeviceOneDataxxx")
    Observable<V2BaseInfo<List<DeviceRealTimeInfo>>> queryRealTimeList (@QueryMap Map<String, Object> params);
}
