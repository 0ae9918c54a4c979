/*
 * Declares the Retrofit endpoints for device control, monitoring, alarms, consumables, weekly
 * reports, home-screen data, messages and cameras, all resolved against the base URL chosen in the
 * companion object. Most calls return Flow<BaseEntity<T>>, which works only when the Retrofit
 * instance has a call adapter that produces Flow; updateWeeklyStatus, getUnReadNum and receivePush
 * are suspend functions that Retrofit handles itself. Most calls are scoped by an orderId query
 * parameter, and writes that carry a payload take a prebuilt okhttp RequestBody, which Retrofit
 * sends without running a converter. getUnReadNum and getUnReadNumFlow reach the same endpoint and
 * differ only in how the result is delivered.
 */
package api

import com.bravovel.entity.BaseEntity
import com.bravovel.entity.CameraListEntity
import com.bravovel.entity.CategoryEntity
import com.bravovel.entity.CheckOrderEntity
import com.bravovel.entity.ConsumableHistoryListEntity
import com.bravovel.entity.ConsumableInfoEntity
import com.bravovel.entity.ConsumableListEntity
import com.bravovel.entity.ControlDataEntity
import com.bravovel.entity.ControlStatusEntity
import com.bravovel.entity.DeviceConfigListEntity
import com.bravovel.entity.DeviceControlListEntity
import com.bravovel.entity.DeviceMonitorLogEntity
import com.bravovel.entity.EzAccessTokenEntity
import com.bravovel.entity.MonitorAlarmRecordEntity
import com.bravovel.entity.MonitorAlarmSetEntity
import com.bravovel.entity.MonitorDeviceEntity
import com.bravovel.entity.MonitorHistoryEntity
import com.bravovel.entity.OverviewEntity
import com.bravovel.entity.RunModelEntity
import com.bravovel.entity.StatisticEntity
import com.bravovel.entity.SystemMessageEntity
import com.bravovel.entity.UnReadNumEntity
import com.bravovel.entity.WaterQualityListEntity
import com.bravovel.entity.WeeklyItem
import com.bravovel.entity.WeeklyListEntity

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation as a runtime proxy. Each path in an HTTP annotation is
 * relative and has no leading slash, so it is appended after the /api/ segment of the base URL
 * rather than replacing that segment.
 */
public interface ControlApi {

    @GET("DeviceControl/GetControlList")
    public fun getControlList(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int? = null,
    ): Flow<BaseEntity<ControlStatusEntity>>

    @GET("DeviceControl/GetMonitorHistory")
    public fun getMonitorHistory(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Flow<BaseEntity<MonitorHistoryEntity>>

    /**
     * deviceTypeId is optional in the same way as monitorDeviceId above. When it is null, the
     * request carries orderId alone.
     */
    @GET("DeviceControl/GetDeviceControlList")
    public fun deviceControlList(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int? = null,
    ): Flow<BaseEntity<DeviceControlListEntity>>

    /**
     * startTime and endTime are sent verbatim as strings, so the caller must format them the way
     * the server parses them. Nothing here checks the range or the order of the two times.
     */
    @GET("DeviceControl/GetStatisticData")
    public fun getStatisticData(
        @Query("orderId") orderId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): Flow<BaseEntity<StatisticEntity>>

    /**
     * The RequestBody is sent untouched, including its own media type, so the caller must
     * serialize the write payload. The data is typed Any, so callers can read the BaseEntity
     * status but get no typed payload.
     */
    @POST("DeviceControl/WriteData")
    public fun writeData(
        @Query("orderId") orderId: Int,
        @Body body: RequestBody
    ): Flow<BaseEntity<Any>>

    /**
     * The target control is identified by deviceControlId in the query string, while the timer
     * settings travel in the body.
     */
    @POST("DeviceControl/SetTimerTrigger")
    public fun setTimerTrigger(
        @Query("orderId") orderId: Int,
        @Query("deviceControlId") deviceControlId: Int,
        @Body body: RequestBody
    ): Flow<BaseEntity<Any>>

    /**
     * Same split as setTimerTrigger: deviceControlId goes in the query string and the condition
     * trigger goes in the request body.
     */
    @POST("DeviceControl/SetConditionTrigger")
    public fun setConditionTrigger(
        @Query("orderId") orderId: Int,
        @Query("deviceControlId") deviceControlId: Int,
        @Body body: RequestBody
    ): Flow<BaseEntity<Any>>

    /**
     * Overview data is keyed by order and product rather than by device type.
     */
    @GET("Device/GetOverview")
    public fun getOverview(
        @Query("orderId") orderId: Int,
        @Query("productId") productId: Int,
    ): Flow<BaseEntity<OverviewEntity>>

    /**
     * code is nullable, and a null code is dropped from the query string, so the mode change is
     * then sent with orderId, deviceTypeId and runModelValue only.
     */
    @POST("Device/SetRunModel")
    public fun setRunModel(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int,
        @Query("runModelValue") runModelValue: Int,
        @Query("code") code: String?,
    ): Flow<BaseEntity<Any>>

    /**
     * Reads the run mode for the same orderId and deviceTypeId pair that setRunModel writes to.
     */
    @GET("Device/GetRunModel")
    public fun getRunModel(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int,
    ): Flow<BaseEntity<RunModelEntity>>

    /**
     * 获取消息分页数据
     */
    @GET("Device/GetSystemMessage")
    public fun getSystemMessage(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>,
    ): Flow<BaseEntity<SystemMessageEntity>>

    /**
     * 一键已读
     */
    @POST("Device/SetAsRead")
    public fun setAsRead(
        @Query("orderId") orderId: Int,
        @Query("startId") startId: Int,
        @Query("endId") endId: Int,
    ): Flow<BaseEntity<Any>>

    /**
     * 监测参数历史
     */
    @GET("Device/GetDeviceMonitorLog")
    public fun getDeviceMonitorLog(
        @Query("orderId") orderId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int,
        @Query("monitorTime") monitorTime: String,
    ): Flow<BaseEntity<DeviceMonitorLogEntity>>

    /**
     * 监测参数告警设置-获取告警对象列表
     */
    @GET("Device/GetMonitorDeviceList")
    public fun getMonitorDeviceList(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int? = null,
    ): Flow<BaseEntity<MonitorDeviceEntity>>

    /**
     * 监测参数告警设置-获取设备告警设置
     */
    @GET("Device/GetMonitoringAlarmSetting")
    public fun getMonitoringAlarmSetting(
        @Query("orderId") orderId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int?,
    ): Flow<BaseEntity<MonitorAlarmSetEntity>>

    /**
     * 监测参数告警设置-设备告警设置
     */
    @POST("Device/SetMonitoringAlarmData")
    public fun setMonitoringAlarmData(
        @Query("orderId") orderId: Int,
        @Body body: RequestBody,
        @Query("monitorDeviceId") monitorDeviceId: Int?,
    ): Flow<BaseEntity<Any>>

    /**
     * 监测参数告警记录
     */
    @GET("Device/GetMonitoringAlarmRecord")
    public fun getMonitoringAlarmRecord(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>,
    ): Flow<BaseEntity<MonitorAlarmRecordEntity>>

    /**
     * 获取设备配置信息
     */
    @GET("Product/GetConfigList")
    public fun getConfigList(
        @Query("orderId") orderId: Int,
    ): Flow<BaseEntity<DeviceConfigListEntity>>

    /**
     * 设置设备配置
     */
    @POST("Product/SetConfigInfo")
    public fun setConfigInfo(
        @Query("orderId") orderId: Int,
        @Body body: RequestBody,
    ): Flow<BaseEntity<Any>>

    /**
     * 获取耗材列表
     */
    @GET("DeviceConsumable/GetList")
    public fun getConsumableList(
        @Query("orderId") orderId: Int,
        @Query("productId") productId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int,
    ): Flow<BaseEntity<ConsumableListEntity>>

    /**
     * 获取耗材变更记录
     */
    @GET("DeviceConsumable/GetConsumableHistory")
    public fun getConsumableHistory(
        @Query("orderId") orderId: Int,
        @Query("consumableLinkId") consumableLinkId: Int,
    ): Flow<BaseEntity<ConsumableHistoryListEntity>>

    /**
     * 获取耗材信息
     */
    @GET("DeviceConsumable/GetConsumable")
    public fun getConsumable(
        @Query("orderId") orderId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int,
        @Query("consumableStoreCode") consumableStoreCode: String,
    ): Flow<BaseEntity<ConsumableInfoEntity>>

    /**
     * 更换耗材
     */
    @GET("DeviceConsumable/UpdateConsumable")
    public fun updateConsumable(
        @Query("orderId") orderId: Int,
        @Query("productId") productId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int,
        @Query("consumableLinkId") consumableLinkId: Int,
        @Query("consumableId") consumableId: Int,
        @Query("consumableStoreCode") consumableStoreCode: String,
    ): Flow<BaseEntity<Any>>

    /**
     * 获取周报数据
     */
    @GET("Device/GetWeeklyList")
    public fun getWeeklyList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pagesize") pagesize: Int,
    ): Flow<BaseEntity<WeeklyListEntity>>

    /**
     * 扫码-获取订单信息
     */
    @GET("Product/CheckOrder")
    public fun checkOrder(
        @Query("productStoreCode") productStoreCode: String,
    ): Flow<BaseEntity<CheckOrderEntity>>

    /**
     * 扫码-添加设备
     */
    @POST("Product/AddOrder")
    public fun addOrder(
        @Body body: RequestBody,
    ): Flow<BaseEntity<Any>>

    /**
     * 首页展示-分类
     */
    @GET("Product/GetCategory")
    public fun getCategory(): Flow<BaseEntity<CategoryEntity>>

    /**
     * 设置默认分类
     */
    @POST("Product/SetDeviceCategorySort")
    fun setDeviceCategorySort(
        @Query("orderId") orderId: Int,
        @Body body: RequestBody
    ): Flow<BaseEntity<Any>>

    /**
     * 首页展示-水质数据
     */
    @GET("Product/GetWaterQualityStatistics")
    public fun getWaterQualityStatistics(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int,
    ): Flow<BaseEntity<WaterQualityListEntity>>

    /**
     * 首页展示-设置控制的状态显示
     */
    @POST("Device/SetControlShowStatus")
    public fun setControlShowStatus(
        @Query("orderId") orderId: Int,
        @Query("categoryId") categoryId: Int,
        @Body body: RequestBody
    ): Flow<BaseEntity<Any>>

    /**
     * Returns a single WeeklyItem for the order, unlike the paged getWeeklyList, which takes no
     * orderId at all.
     */
    @GET("Device/GetUnReadWeeklyReport")
    fun getUnReadWeeklyReport(
        @Query("orderId") orderId: Int,
    ): Flow<BaseEntity<WeeklyItem>>

    /**
     * 更新周报状态
     */
    @GET("Device/UpdateWeeklyStatus")
    suspend fun updateWeeklyStatus(
        @Query("weeklyId") weeklyId: Int,
        @Query("status") status: Int,
    ): BaseEntity<Any>

    /**
     * 获取未读消息数量
     */
    @GET("Device/GetUnReadNum")
    suspend fun getUnReadNum(
        @Query("orderId") orderId: Int,
    ): BaseEntity<UnReadNumEntity>

    /**
     * 获取未读消息数量
     */
    @GET("Device/GetUnReadNum")
    fun getUnReadNumFlow(
        @Query("orderId") orderId: Int,
    ): Flow<BaseEntity<UnReadNumEntity>>

    /**
     * 接收推送
     */
    @POST("Device/ReceivePush")
    suspend fun receivePush(
        @Query("orderId") orderId: Int,
        @Query("notificationId") notificationId: Int,
    ): BaseEntity<Any>

    /**
     * 获取萤石云token
     */
    @GET("CameraDevice/GetToken")
    public fun getEzAccessToken(
        @Query("orderId") orderId: Int,
    ): Flow<BaseEntity<EzAccessTokenEntity>>

    /**
     * 首页数据-获取摄像头列表
     */
    @GET("CameraDevice/GetCameraList")
    public fun getCameraList(
        @Query("orderId") orderId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pagesize") pagesize: Int,
    ): Flow<BaseEntity<CameraListEntity>>

    /**
     * 获取实时监测数据
     */
    @GET("Device/GetRealTimeControlData")
    public fun realTimeControlData(
        @Query("orderId") orderId: Int,
        @Query("deviceTypeId") deviceTypeId: Int,
        @Query("monitorDeviceId") monitorDeviceId: Int? = null,
    ): Flow<BaseEntity<ControlDataEntity>>

    /**
     * Both companion objects read the same override, so one setting sends ControlApi and UserApi
     * requests to a single host, whereas their default BASE_URL values differ. The system property
     * wins over the environment variable. baseUrl() is evaluated on every call, so a later change
     * is seen by later calls, not by a Retrofit instance already built with the old value.
     */
    public companion object {
        // Assembled once, when the companion is initialized, from scheme, host label and domain
        // parts. It ends in a slash, which Retrofit.Builder requires of a base URL that has a
        // path, so an override returned by baseUrl() must also end with a slash or building
        // Retrofit fails.
        public val BASE_URL: String =
            String.format("%s://%s%s.%s/api/", "https", "control", "", "devicecloud.example")

        /**
         * The setting bravovel.api.base (system property, or environment variable
         * BRAVOVEL_API_BASE) points both APIs at another host, such as a loopback backend
         * stand-in; without it BASE_URL is used.
         */
        public fun baseUrl(): String =
            System.getProperty("bravovel.api.base") ?: System.getenv("BRAVOVEL_API_BASE") ?: BASE_URL
    }
}
