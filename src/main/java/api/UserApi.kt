/*
 * Declares the Retrofit endpoints for logins, verification codes, password reset, profile changes,
 * organization managers, device registration, app version checks and sign-out. Form-style calls
 * take a caller-built map through @FieldMap under @FormUrlEncoded, so its keys and values are sent
 * exactly as given. getAppVersion and setDevice are suspend functions, and the rest return Flow
 * through the call adapter. Requests resolve against the companion's baseUrl().
 */
package api

import com.bravovel.entity.AdminListEntity
import com.bravovel.entity.BaseEntity
import com.bravovel.entity.HeadPicEntity
import com.bravovel.entity.LoginEntity
import com.bravovel.entity.SetPwdEntity
import com.bravovel.entity.UserInfoEntity
import com.bravovel.entity.VersionEntity

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Like ControlApi, this mixes Flow methods, which rely on a call adapter, with suspend methods.
 * Paths are relative to this interface's own BASE_URL.
 */
public interface UserApi {

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("User/Login")
    public fun login(
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<LoginEntity>>

    /**
     * Posts the caller's fields as a form body, like login, and yields the same LoginEntity type.
     */
    @FormUrlEncoded
    @POST("User/OneKeyLoginVcode")
    public fun oneKeyLoginVcode(
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<LoginEntity>>

    /**
     *绑定/更换手机号
     */
    @GET("User/SetPhone")
    public fun setPhone(
        @Query("phone") phone: String,
        @Query("code") code: String,
    ): Flow<BaseEntity<Any>>

    /**
     * The new nickname goes in the URL query of a GET, where Retrofit URL-encodes it; nothing is
     * sent in a body.
     */
    @GET("User/SetNickName")
    public fun setNickName(
        @Query("nickName") nickName: String,
    ): Flow<BaseEntity<Any>>

    /**
     * 获取绑定手机或重置密码的验证码
     */
    @FormUrlEncoded
    @POST("VerifyCode/GetByMobile")
    public fun getVerifyCodeByMobile(
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<Any>>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("User/ResetPassword")
    public fun resetPassword(
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<SetPwdEntity>>

    /**
     * 定制管理员列表
     */
    @GET("User/GetOrganManagerList")
    public fun getOrganManagerList(
        @Query("orderId") orderId: Int,
    ): Flow<BaseEntity<AdminListEntity>>

    /**
     * Takes a code query parameter and targets User/LogOut, a different endpoint from the
     * parameterless signOut further down.
     */
    @GET("User/LogOut")
    public fun logOut(@Query("code") code: String): Flow<BaseEntity<Any>>

    /**
     * 获取app的最新版本
     * @param source String 来源
     * @param id String 平台类型
     */
    @GET("App/Version")
    public suspend fun getAppVersion(
        @Query("source") source: String,
        @Query("Id") id: String,
    ): BaseEntity<VersionEntity>

    /**
     * 获取用户信息
     */
    @GET("User/GetUserInfo")
    public fun getUserInfo(): Flow<BaseEntity<UserInfoEntity>>

    /**
     * 指定管理员
     */
    @FormUrlEncoded
    @POST("User/SetOrganManager")
    public fun setOrganManager(
        @Query("orderId") orderId: Int,
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<Any>>

    /**
     * 添加设备
     */
    @FormUrlEncoded
    @POST("Device/SetDevice")
    public suspend fun setDevice(
        @FieldMap map: Map<String, String>,
    ): BaseEntity<Any>

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("User/SetHeadPic")
    @Headers(
        "CONNECT_TIMEOUT:10000",
        "READ_TIMEOUT:40000",
        "WRITE_TIMEOUT:40000"
    )
    /**
     * These header lines are attached verbatim to this request only. They affect timeouts only if
     * an OkHttp interceptor on the client reads them; otherwise they reach the server as ordinary
     * headers.
     */
    public fun setHeadPic(
        @FieldMap map: Map<String, String>,
    ): Flow<BaseEntity<HeadPicEntity>>

    /**
     * The map goes into the URL query, not the body. Since POST needs a body and none is declared,
     * Retrofit sends an empty one.
     */
    @POST("WeChat/Login")
    public fun wechatLogin(
        @QueryMap map: Map<String, String>,
    ): Flow<BaseEntity<LoginEntity>>

    /**
     * 登出
     */
    @GET("User/SignOut")
    public fun signOut(): Flow<BaseEntity<Any>>

    /**
     * Same lookup order as ControlApi: system property first, then environment variable, then this
     * interface's own BASE_URL.
     */
    public companion object {
        // Differs from ControlApi.BASE_URL only in the host label, and likewise ends with the
        // slash Retrofit requires.
        public val BASE_URL: String =
            String.format("%s://%s%s.%s/api/", "https", "user", "", "devicecloud.example")

        /**
         * The setting bravovel.api.base (system property, or environment variable
         * BRAVOVEL_API_BASE) points both APIs at another host, such as a loopback backend
         * stand-in; without it BASE_URL is used.
         */
        public fun baseUrl(): String =
            System.getProperty("bravovel.api.base") ?: System.getenv("BRAVOVEL_API_BASE") ?: BASE_URL
    }
}
