// Stand-in for the app's two backend hosts (api/UserApi.kt "user" and api/ControlApi.kt "control"), not the real
// service: a small HTTP server on loopback with in-memory state and a little sample data, answering every path the two
// API interfaces declare with JSON shaped like com.bravovel.entity inside BaseEntity {status, message, systemMsg, data}
// (status 1 = success, 0 = failure with a message). Point the app at it with the setting bravovel.api.base (system
// property) or BRAVOVEL_API_BASE (environment) = baseUrl. Every call except the logins, SMS codes, password reset and
// the version check needs the query parameter userToken from a login.
package backend

import app.network.Sm4Cipher
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.math.sin
import kotlin.random.Random

class BackendStandIn private constructor(private val server: HttpServer) {

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    private class Fail(message: String, val http: Int = 200) : Exception(message)
    private class User(val id: Int, var phone: String, var password: String?, var nickname: String, val wechat: Boolean = false) {
        var headurl = ""
        var headPic: ByteArray? = null
    }
    private class Order(val orderId: Int, val productId: Int, val productName: String, val organName: String, val parentId: Int?)
    private class Cat(val id: Int, val orderId: Int, val name: String, var sort: Int, val overview: Boolean, var runModel: Int, val checkMethod: Int)
    private class Dev(val id: Int, val cat: Cat, val name: String, val connectStatus: Int)
    private class Ctl(val id: Int, val dev: Dev, val name: String, val dataType: String, val unit: String, val open: String, val close: String, var value: String) {
        var isShow = true
        var timing = listOf<Map<String, Any?>>()
        var conditions = listOf<Map<String, Any?>>()
    }
    private class Hist(val ctl: Ctl, val time: String, val value: String, val operate: String)
    private class Alarm(val id: Int, val orderId: Int, val devId: Int, val title: String, val createTime: String, val currentValue: String, val warnValue: String, var isRead: Boolean)
    private class Cons(val linkId: Int, val consumableId: Int, val devId: Int, val name: String, var start: LocalDateTime, var lifeDays: Int) {
        val history = mutableListOf<Map<String, Any?>>()
    }
    private class Part(val consumableId: Int, val lifeDays: Int, var used: Boolean = false)
    private class Weekly(val id: Int, val orderId: Int, val title: String, val createTime: String, var status: Int)
    private class Admin(val orderId: Int, var userName: String, var phone: String, var readWrite: Int, var status: Int, val adminType: Int)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val start = LocalDateTime.now().withNano(0)
    private var nextId = 1000
    private var message = ""

    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val smsCodes = mutableMapOf<String, String>()
    private val pushDevices = mutableMapOf<Int, Map<String, String>>()
    private val orders = mutableListOf<Order>()
    private val cats = mutableListOf<Cat>()
    private val devs = mutableListOf<Dev>()
    private val ctls = mutableListOf<Ctl>()
    private val history = mutableListOf<Hist>()
    private val alarms = mutableListOf<Alarm>()
    private val alarmSettings = mutableMapOf<String, List<Map<String, Any?>>>()
    private val consumables = mutableListOf<Cons>()
    private val parts = mutableMapOf("CS-0001" to Part(1, 90), "CS-0002" to Part(1, 90), "CS-0003" to Part(2, 730))
    private val cameras = mutableListOf<Triple<Int, String, String>>()
    private val configs = mutableMapOf<Int, List<MutableMap<String, Any?>>>()
    private val weekly = mutableListOf<Weekly>()
    private val admins = mutableListOf<Admin>()
    private val sysMessages = mutableListOf<Map<String, Any?>>()
    /** Order QR codes that can be scanned: code to (checkResult, organName). */
    private val storeCodes = mutableMapOf("BV-1003" to (1 to ""), "BV-1004" to (2 to "Bravovel Water Co."),
        "BV-1005" to (3 to "Bravovel Water Co."), "BV-1006" to (4 to ""), "BV-1007" to (5 to ""))

    /** The version App/Version reports; the app build is "1.0.0", so a higher one offers an update. */
    @Volatile var latestVersion = "1.0.0"
    /** Whether that version is a forced update (App/Version isForced). */
    @Volatile var updateForced = false
    /** The file App/Version's downloadLink serves (the update's APK); null answers 404. */
    @Volatile var apk: ByteArray? = ByteArray(64 * 1024) { (it % 251).toByte() }
    /** How long a camera access token (CameraDevice/GetToken) stays valid, in ms; a negative one comes already expired. */
    @Volatile var cameraTokenLifeMs = 7 * 24 * 3600 * 1000L
    /** WeChat authorization codes (as the WeChat app hands them to the app) to the phone of their account. */
    private val wechatCodes = mutableMapOf<String, String>()

    init {
        val owner = User(1, SAMPLE_PHONE, SAMPLE_PASSWORD, "Sample User", wechat = true).also { users += it }
        val o1 = seedOrder("Riverside Water Plant", "Bravovel Water Co.", null, owner)
        val o2 = seedOrder("Hilltop Pump Station", "Bravovel Water Co.", null, owner)
        val pressure = ctls.first { it.dev.cat.orderId == o1.orderId && it.name == "Pressure" }
        alarmSettings["${o1.orderId}:0"] = listOf(mapOf("id" to id(), "name" to "High pressure", "frequency" to 1,
            "targetDeviceControlId" to pressure.id, "operator" to 1, "targetValue" to "0.60", "status" to 1))
        listOf(o1 to 30L, o1 to 6L, o2 to 3L).forEach { (o, hours) ->
            val dev = devs.first { it.cat.orderId == o.orderId && !it.cat.overview }
            alarms += Alarm(id(), o.orderId, dev.id, "${dev.name}: pressure too high", start.minusHours(hours).s(), "0.72 MPa", "≥ 0.60 MPa", true)
        }
        listOf(o1 to 3, o1 to 1, o2 to 1).forEachIndexed { i, (o, status) ->
            weekly += Weekly(id(), o.orderId, "Weekly report ${o.productName}", start.minusDays(7L * (3 - i)).s(), status)
        }
        listOf("Welcome" to "Your account is ready.", "Maintenance" to "The service is updated on Sunday 02:00.",
            "New feature" to "Weekly reports are now available.").forEachIndexed { i, (title, content) ->
            sysMessages.add(0, mapOf("title" to title, "content" to content, "pushTime" to start.minusDays(3L - i).s()))
        }
    }

    /** A project with an overview and two device categories, two devices in each, three control points a device. */
    private fun seedOrder(name: String, organ: String, parentId: Int?, owner: User): Order {
        val o = Order(orders.size + 1, orders.size + 11, name, organ, parentId).also { orders += it }
        cats += Cat(id(), o.orderId, "Overview", 1, true, 2, 1)
        // Reverse Osmosis asks for the SMS code in the first project and for the security code in the others.
        listOf("Pre-treatment" to 1, "Reverse Osmosis" to if (o.orderId == 1) 3 else 2).forEachIndexed { i, (catName, checkMethod) ->
            val cat = Cat(id(), o.orderId, catName, i + 2, false, 2 - i, checkMethod).also { cats += it }
            repeat(2) { n ->
                val dev = Dev(id(), cat, "$catName ${n + 1}", 1 - n).also { devs += it }
                ctls += Ctl(id(), dev, "Pump", "Bit", "", "Running", "Stopped", "1")
                ctls += Ctl(id(), dev, "Pressure", "Word", "MPa", "", "", "0.35")
                ctls += Ctl(id(), dev, "pH", "Word", "", "", "", "7.20")
                consumables += Cons(id(), 1, dev.id, "PP cartridge", start.minusDays(80), 90)
                consumables += Cons(id(), 2, dev.id, "RO membrane", start.minusDays(100), 730)
            }
        }
        ctls.filter { it.dev.cat.orderId == o.orderId }.forEach { c ->
            for (i in 6 downTo 1) history += Hist(c, start.minusHours(4L * i).s(),
                if (c.dataType == "Bit") "${i % 2}" else "%.2f".format(Locale.ROOT, c.value.toDouble() * (1 + 0.03 * sin(i + c.id.toDouble()))), "Auto")
        }
        consumables.filter { devOf(it.devId).cat.orderId == o.orderId }.forEach {
            it.history += mapOf("consumableName" to it.name, "lifetime" to "${it.lifeDays} days", "updateTime" to it.start.minusDays(it.lifeDays.toLong()).s())
        }
        admins += Admin(o.orderId, owner.nickname, owner.phone, 2, 1, 1)
        cameras += Triple(o.orderId, "$name intake", "E${100000 + o.orderId * 10 + 1}")
        cameras += Triple(o.orderId, "$name tank", "E${100000 + o.orderId * 10 + 2}")
        configs[o.orderId] = listOf(config(1, "Float", "High pressure limit", "1.20", 1, "MPa", 1),
            config(2, "Float", "Low level limit", "0.50", 2, "m", 2), config(3, "Int", "Backwash interval", "24", 3, "h", 3))
        return o
    }

    private fun config(code: Int, type: String, name: String, value: String, unit: Int, unitDesc: String, sort: Int) =
        mutableMapOf<String, Any?>("componentCode" to code, "componentCodeType" to type, "configName" to name,
            "configValue" to value, "unit" to unit, "unitDesc" to unitDesc, "sort" to sort)

    // ---------------- what tests read or change directly ----------------

    /** The SMS code last "sent" for this phone (VerifyCode/GetByMobile), which the logins and checks accept. */
    @Synchronized fun lastSmsCode(phone: String): String? = smsCodes[phone]

    /** A valid userToken for this phone, as a login would return. */
    @Synchronized fun issueToken(phone: String = SAMPLE_PHONE): String = newToken(users.first { it.phone == phone })

    /** Adds an unread alarm to the order's first device; returns its id (also the push notificationId). */
    @Synchronized fun addAlarm(orderId: Int = 1, title: String = "Pressure too high", currentValue: String = "0.72 MPa", warnValue: String = "≥ 0.60 MPa"): Int {
        val dev = devs.first { it.cat.orderId == orderId && !it.cat.overview }
        return id().also { alarms += Alarm(it, orderId, dev.id, "${dev.name}: $title", now().s(), currentValue, warnValue, false) }
    }

    /** Whether the alarm is read (Device/SetAsRead, or its push acknowledged with Device/ReceivePush). */
    @Synchronized fun alarmRead(alarmId: Int): Boolean = alarms.first { it.id == alarmId }.isRead

    /** The id of the control point [name] (e.g. "Pump") of the first project's device [deviceName] (e.g. "Pre-treatment 1"). */
    @Synchronized fun controlId(deviceName: String, name: String): Int = ctls.first { it.dev.name == deviceName && it.name == name }.id

    /** Sets the run mode (1 auto, 2 manual) of the first project's category [category], as Device/SetRunModel does. */
    @Synchronized fun setRunModel(category: String, runModel: Int) {
        cats.first { it.orderId == 1 && it.name == category }.runModel = runModel
    }

    /** Adds [count] readings of a control point, a minute apart from now back; returns their times, newest first. */
    @Synchronized fun addHistory(deviceControlId: Int, count: Int): List<String> {
        val c = ctls.first { it.id == deviceControlId }
        return (0 until count).map { now().minusMinutes(it.toLong()).s() }.onEach { history += Hist(c, it, c.value, "Auto") }
    }

    /** The alarm rules of the order's device [deviceName] (null: the project's own), as Device/SetMonitoringAlarmData last set them. */
    @Synchronized fun alarmRules(orderId: Int = 1, deviceName: String? = null): List<Map<String, Any?>> =
        alarmSettings[rulesKey(orderId, deviceName)].orEmpty()

    /** Adds a rule "[deviceControlId] ≥ 1" named [name] to those of [alarmRules], as another phone's save would. */
    @Synchronized fun addAlarmRule(name: String, deviceControlId: Int, orderId: Int = 1, deviceName: String? = null) {
        alarmSettings[rulesKey(orderId, deviceName)] = alarmRules(orderId, deviceName) + mapOf("id" to id(), "name" to name,
            "frequency" to 1, "targetDeviceControlId" to deviceControlId, "operator" to 1, "targetValue" to "1", "status" to 1)
    }

    private fun rulesKey(orderId: Int, deviceName: String?) =
        "$orderId:${deviceName?.let { n -> devs.first { it.cat.orderId == orderId && it.name == n }.id } ?: 0}"

    /** The current value of a control point (what DeviceControl/WriteData last set). */
    @Synchronized fun controlValue(deviceControlId: Int): String? = ctls.find { it.id == deviceControlId }?.value

    /** The run mode (1 auto, 2 manual) of the project's category, as Device/SetRunModel last set it. */
    @Synchronized fun runModel(orderId: Int, categoryName: String): Int = cats.first { it.orderId == orderId && it.name == categoryName }.runModel

    /** The user as User/GetUserInfo returns it, or null if there is no user with this phone. */
    @Synchronized fun userInfo(phone: String = SAMPLE_PHONE): Map<String, Any?>? = users.find { it.phone == phone }?.let { userJson(it) }

    /** Adds a system message; Device/GetSystemMessage lists the newest first. */
    @Synchronized fun addSystemMessage(title: String, content: String) {
        sysMessages.add(0, mapOf("title" to title, "content" to content, "pushTime" to now().s()))
    }

    /** Adds an unread weekly report to the order; returns its weeklyReportId. */
    @Synchronized fun addWeeklyReport(orderId: Int, title: String): Int = id().also { weekly += Weekly(it, orderId, title, now().s(), 1) }

    /** The weekly report's status (1 unread, 3 read), as Device/UpdateWeeklyStatus last set it. */
    @Synchronized fun weeklyStatus(weeklyReportId: Int): Int? = weekly.find { it.id == weeklyReportId }?.status

    /** What Device/SetDevice last registered for this phone's user (deviceId, mobileName, os, jpushToken, loginStatus). */
    @Synchronized fun pushDevice(phone: String = SAMPLE_PHONE): Map<String, String>? = users.find { it.phone == phone }?.let { pushDevices[it.id] }

    /** A one-time code WeChat gives for the account bound to [phone] ("": a WeChat account with no phone bound yet). */
    @Synchronized fun wechatCode(phone: String = SAMPLE_PHONE): String = UUID.randomUUID().toString().also { wechatCodes[it] = phone }

    /** Adds a camera to the project; CameraDevice/GetCameraList lists it after the others. */
    @Synchronized fun addCamera(orderId: Int, deviceName: String, deviceSerial: String) {
        cameras += Triple(orderId, deviceName, deviceSerial)
    }

    fun stop() = server.stop(0)

    // ---------------- HTTP ----------------

    @Synchronized private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val isForm = ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
        val p = form(ex.requestURI.rawQuery) + if (isForm && path != "DeviceControl/WriteData") form(body) else emptyMap()
        if (path == "app.apk") return apk.let { send(ex, if (it == null) 404 else 200, it ?: ByteArray(0), "application/vnd.android.package-archive") }
        if (path == "User/HeadPic") {
            val pic = users.find { it.id.toString() == p["id"] }?.headPic
            return send(ex, if (pic == null) 404 else 200, pic ?: ByteArray(0), "image/jpeg")
        }
        message = "Success"
        val answer = try {
            val user = tokens[p["userToken"]]
            if (user == null && path !in OPEN_PATHS) throw Fail("Login expired, please log in again")
            val data = route(path, p, body, user)
            mapOf("status" to 1, "message" to message, "systemMsg" to "", "data" to data)
        } catch (e: Fail) {
            if (e.http != 200) return send(ex, e.http, e.message!!.toByteArray(), "text/plain")
            mapOf("status" to 0, "message" to e.message, "systemMsg" to "", "data" to null)
        } catch (e: Exception) {
            e.printStackTrace()
            return send(ex, 500, e.toString().toByteArray(), "text/plain")
        }
        send(ex, 200, gson.toJson(answer).toByteArray(), "application/json; charset=utf-8")
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, p: Map<String, String>, body: String, user: User?): Any? {
        val u by lazy { user!! }
        val o by lazy { order(p.int("orderId"), u) }
        return when (path) {
            // ---- user host ----
            "User/Login" -> {
                val found = users.find { it.phone == unb64(p.str("account")) }
                if (found == null || found.password != unb64(p.str("password"))) throw Fail("Wrong phone number or password")
                loginJson(found, false)
            }
            "User/OneKeyLoginVcode" -> {
                val phone = unb64(p.str("phone"))
                checkCode(phone, p["vcode"])
                val found = users.find { it.phone == phone }
                loginJson(found ?: User(id(), phone, null, "User ${phone.takeLast(4)}").also { users += it }, found == null)
            }
            "WeChat/Login" -> {
                val phone = wechatCodes.remove(p["code"]) ?: throw Fail("WeChat authorization failed")
                val found = users.find { it.wechat && it.phone == phone }
                loginJson(found ?: User(id(), phone, null, "WeChat user", wechat = true).also { users += it }, found == null)
            }
            "VerifyCode/GetByMobile" -> {
                val phone = unb64(p.str("phone"))
                if (!phone.matches(Regex("^1\\d{10}$"))) throw Fail("Invalid phone number")
                smsCodes[phone] = "%06d".format(Locale.ROOT, Random.nextInt(1_000_000))
                message = "Verification code sent"
                ok()
            }
            "User/ResetPassword" -> {
                val found = users.find { it.phone == unb64(p.str("account")) } ?: throw Fail("Account not found")
                checkCode(found.phone, p["code"])
                found.password = unb64(p.str("newPwd"))
                mapOf("state" to 1, "userId" to found.id, "userToken" to "", "isShow" to 0)
            }
            "User/SetPhone" -> {
                val phone = unb64(p.str("phone"))
                checkCode(phone, p["code"])
                if (users.any { it.phone == phone && it != u }) throw Fail("This phone number is already bound")
                admins.filter { it.phone == u.phone }.forEach { it.phone = phone }
                u.phone = phone
                ok()
            }
            "User/SetNickName" -> ok().also { u.nickname = p.str("nickName").ifBlank { throw Fail("Nickname cannot be empty") } }
            "User/GetUserInfo" -> userJson(u)
            "User/SetHeadPic" -> {
                u.headPic = Base64.getDecoder().decode(p.str("headPic"))
                u.headurl = "${baseUrl}User/HeadPic?id=${u.id}&v=${id()}"
                mapOf("headPicUrl" to u.headurl)
            }
            "User/SignOut" -> ok().also { tokens.remove(p["userToken"]) }
            "User/LogOut" -> {
                checkCode(u.phone, p["code"])
                users.remove(u)
                tokens.values.removeAll { it == u }
                admins.removeAll { it.phone == u.phone }
                ok()
            }
            "User/GetOrganManagerList" -> mapOf("list" to admins.filter { it.orderId == o.orderId }.map { adminJson(it) })
            "User/SetOrganManager" -> {
                val phone = p.str("phone")
                if (!phone.matches(Regex("^1\\d{10}$"))) throw Fail("Invalid phone number")
                val admin = admins.find { it.orderId == o.orderId && it.phone == phone }
                    ?: Admin(o.orderId, "", phone, 1, 1, 2).also { admins += it }
                admin.userName = p.str("userName")
                admin.readWrite = p.int("readWrite")
                admin.status = p.int("status")
                ok()
            }
            "Device/SetDevice" -> ok().also { pushDevices[u.id] = p - "userToken" }
            "App/Version" -> mapOf("versionName" to latestVersion, "versionNo" to latestVersion, "downloadLink" to "${baseUrl}app.apk",
                "appSize" to "12.5 MB", "isForced" to if (updateForced) 1 else 0, "title" to "Version $latestVersion", "updateContent" to "Fixes and improvements.")
            // ---- control host: projects ----
            "Product/GetCategory" -> mapOf("list" to orders.filter { it.parentId == null && visible(it, u) }.map { orderJson(it) })
            "Product/SetDeviceCategorySort" -> ok().also {
                jsonList(body).forEach { m -> cats.find { it.orderId == o.orderId && it.id == num(m["categoryId"]) }?.sort = num(m["sort"]) }
            }
            "Product/CheckOrder" -> storeCodes[p.str("productStoreCode")]
                ?.let { (checkResult, organName) -> mapOf("checkResult" to checkResult, "organName" to organName) }
                ?: throw Fail("Unknown or already used code")
            "Product/AddOrder" -> {
                val m = gson.fromJson(body, Map::class.java)
                val code = m["productStoreCode"].toString()
                val (checkResult, organName) = storeCodes[code] ?: throw Fail("Unknown or already used code")
                when (checkResult) {
                    1, 2 -> seedOrder(m["subProjectName"].toString(), m["subOrganName"].toString().ifEmpty { organName }, null, u)
                    3 -> order(num(m["mergeOrderId"]), u).let { seedOrder("${it.productName} $code", it.organName, it.orderId, u) }
                    else -> throw Fail("Ask the project's admin to add you first")
                }
                storeCodes.remove(code)
                ok()
            }
            "Product/GetConfigList" -> mapOf("list" to configs[o.orderId])
            "Product/SetConfigInfo" -> ok().also {
                if (jsonList(body).any { it["configValue"].toString().toDoubleOrNull() == null }) throw Fail("Invalid value")
                jsonList(body).forEach { m -> configs[o.orderId]!!.find { num(it["componentCode"]) == num(m["componentCode"]) }?.set("configValue", m["configValue"].toString()) }
            }
            // At most three series: the category page has three chart titles.
            "Product/GetWaterQualityStatistics" -> mapOf("list" to ctlsOf(o, p).filter { it.dataType != "Bit" }.take(3).map { c ->
                // Every series on the same times (the chart needs them alike): every 4 hours from a day back, the
                // reading last known then, and now the current value.
                val readings = history.filter { it.ctl == c }.sortedBy { it.time }
                mapOf("title" to "${c.dev.name} ${c.name}", "componentCode" to c.id.toString(), "points" to
                    ((6 downTo 1).map { start.minusHours(4L * it).s() }.map { t -> t to (readings.lastOrNull { it.time <= t }?.value ?: c.value) } +
                        (now().s() to c.value)).map { (time, value) -> mapOf("time" to time.substring(11, 16), "waterQuality" to value.toFloat()) })
            })
            "Device/GetOverview" -> mapOf("list" to ctls.filter { it.dev.cat.orderId == o.orderId && it.dataType != "Bit" && it.isShow }.map { ctlJson(it) })
            // ---- control host: categories, devices and control points ----
            "Device/GetRunModel" -> cat(o, p).let { cat ->
                mapOf("checkMethod" to cat.checkMethod, "list" to listOf(1 to "Auto", 2 to "Manual").map { (v, name) ->
                    mapOf("runModelValue" to v, "runModelName" to name, "isChecked" to (cat.runModel == v))
                })
            }
            "Device/SetRunModel" -> cat(o, p).let { cat ->
                verify(u, cat.checkMethod, p["code"])
                cat.runModel = p.int("runModelValue").takeIf { it == 1 || it == 2 } ?: throw Fail("Unknown run mode")
                ok()
            }
            "Device/GetMonitorDeviceList" -> mapOf("list" to devs.filter { it.cat.orderId == o.orderId && (p["deviceTypeId"] == null || it.cat.id == p.int("deviceTypeId")) }.map { devJson(it) })
            "Device/GetRealTimeControlData", "DeviceControl/GetControlList", "DeviceControl/GetDeviceControlList" -> mapOf("list" to ctlsOf(o, p).map { ctlJson(it) })
            "Device/SetControlShowStatus" -> ok().also {
                @Suppress("UNCHECKED_CAST")
                (gson.fromJson(body, Map::class.java)["showStatus"] as List<Map<String, Any?>>).forEach { m ->
                    ctls.find { it.id == num(m["deviceControlId"]) && it.dev.cat.orderId == o.orderId }?.isShow = num(m["isShow"]) == 1
                }
            }
            "DeviceControl/WriteData" -> {
                val w = form(Sm4Cipher.decrypt(body))
                val c = ctl(o, w.int("deviceControlId"))
                if (c.dev.cat.runModel == 1) throw Fail("The device runs in auto mode; switch to manual first")
                verify(u, c.dev.cat.checkMethod, w["code"])
                val value = w.str("monitorValue")
                if (if (c.dataType == "Bit") value != "0" && value != "1" else value.toDoubleOrNull() == null) throw Fail("Invalid value")
                c.value = value
                history += Hist(c, now().s(), value, "Manual")
                ok()
            }
            "DeviceControl/SetTimerTrigger" -> ok().also {
                val c = ctl(o, p.int("deviceControlId"))
                c.timing = jsonList(body).map { m ->
                    m + mapOf("id" to newId(m["id"]), "cyclePeriod" to (if (num(m["cyclePeriodValue"]) == 1) "Once" else "Daily"),
                        "targetResult" to describe(c, m["targetResultValue"].toString()))
                }
            }
            "DeviceControl/SetConditionTrigger" -> ok().also {
                val c = ctl(o, p.int("deviceControlId"))
                c.conditions = jsonList(body).map { m ->
                    val trigger = ctl(o, num(m["triggerConditionDeviceControlId"]))
                    val op = mapOf(2 to "=", 1 to "≥", 0 to "≤")[num(m["operator"])] ?: throw Fail("Unknown operator")
                    m + mapOf("id" to newId(m["id"]), "cyclePeriod" to (if (num(m["cyclePeriodValue"]) == 1) "Once" else "Every time"),
                        "targetResult" to describe(c, m["targetResultValue"].toString()), "triggerConditionDeviceName" to trigger.name,
                        "condition" to "${trigger.name} $op ${describe(trigger, m["triggerConditionResult"].toString())}")
                }
            }
            "DeviceControl/GetStatisticData" -> {
                val dev = devOf(p.int("monitorDeviceId")).takeIf { it.cat.orderId == o.orderId } ?: throw Fail("Device not found")
                val range = p.str("startTime")..p.str("endTime")
                val records = history.filter { it.ctl.dev == dev && it.time in range }
                mapOf("list" to listOf("Alarms" to alarms.count { it.devId == dev.id && it.createTime in range },
                    "Operations" to records.count { it.operate == "Manual" }, "Records" to records.size)
                    .map { (title, value) -> mapOf("image" to "", "title" to title, "value" to value.toString()) })
            }
            "DeviceControl/GetMonitorHistory" -> {
                // The id comes as deviceControlId (control tab) or monitorDeviceId (history screen, which passes a
                // control id there); a device id selects all of that device's control points.
                val key = (p["deviceControlId"] ?: p.str("monitorDeviceId")).toInt()
                val chosen = ctls.filter { (it.id == key || it.dev.id == key) && it.dev.cat.orderId == o.orderId }
                val list = history.filter { it.ctl in chosen && (p["startTime"] ?: "") <= it.time && it.time <= (p["endTime"] ?: "9") }
                    .sortedByDescending { it.time }
                mapOf("count" to list.size, "list" to page(list, p).map {
                    mapOf("monitorData" to describe(it.ctl, it.value), "operateTime" to it.time, "status" to "1", "operate" to it.operate)
                })
            }
            "Device/GetDeviceMonitorLog" -> mapOf("list" to history
                .filter { it.ctl.dev.id == p.int("monitorDeviceId") && it.ctl.dev.cat.orderId == o.orderId && it.time.startsWith(p.str("monitorTime")) }
                .sortedByDescending { it.time }
                .map { mapOf("time" to it.time.substring(11), "operateContent" to "${it.ctl.name}: ${describe(it.ctl, it.value)} (${it.operate})") })
            // ---- control host: alarms, messages, reports ----
            "Device/GetMonitoringAlarmRecord" -> {
                val list = alarms.filter { it.orderId == o.orderId && (p["monitorDeviceId"] == null || it.devId == p.int("monitorDeviceId")) }
                    .sortedByDescending { it.id }
                mapOf("count" to list.size, "list" to page(list, p).map {
                    mapOf("id" to it.id, "title" to it.title, "createTime" to it.createTime, "currentValue" to it.currentValue,
                        "warnValue" to it.warnValue, "isRead" to it.isRead)
                })
            }
            "Device/SetAsRead" -> ok().also {
                val ids = minOf(p.int("startId"), p.int("endId"))..maxOf(p.int("startId"), p.int("endId"))
                alarms.filter { it.orderId == o.orderId && it.id in ids }.forEach { it.isRead = true }
            }
            "Device/GetUnReadNum" -> {
                // Unread alarms of every project the user sees, this project's first; reading one (SetAsRead or
                // ReceivePush) takes it off.
                val unread = alarms.filter { !it.isRead && visible(orders.first { o -> o.orderId == it.orderId }, u) }
                    .sortedWith(compareBy({ it.orderId != o.orderId }, { -it.id }))
                mapOf("unReadNum" to unread.count { it.orderId == o.orderId }, "list" to unread.map { unreadJson(it) })
            }
            "Device/ReceivePush" -> ok().also { alarms.find { it.orderId == o.orderId && it.id == p.int("notificationId") }?.isRead = true }
            "Device/GetMonitoringAlarmSetting" -> mapOf("list" to alarmSettings["${o.orderId}:${p["monitorDeviceId"] ?: 0}"].orEmpty())
            "Device/SetMonitoringAlarmData" -> ok().also {
                alarmSettings["${o.orderId}:${p["monitorDeviceId"] ?: 0}"] = jsonList(body).map { m ->
                    ctl(o, num(m["targetDeviceControlId"]))
                    m + ("id" to newId(m["id"]))
                }
            }
            "Device/GetSystemMessage" -> mapOf("list" to page(sysMessages, p))
            "Device/GetWeeklyList" -> mapOf("list" to page(weekly.filter { w -> visible(orders.first { it.orderId == w.orderId }, u) }
                .sortedByDescending { it.id }, p).map { weeklyJson(it) })
            "Device/GetUnReadWeeklyReport" -> weekly.filter { it.orderId == o.orderId && it.status == 1 }.maxByOrNull { it.id }?.let { weeklyJson(it) }
            "Device/UpdateWeeklyStatus" -> ok().also {
                val w = weekly.find { it.id == p.int("weeklyId") && visible(orders.first { o -> o.orderId == it.orderId }, u) } ?: throw Fail("Report not found")
                w.status = p.int("status")
            }
            // ---- control host: consumables and cameras ----
            "DeviceConsumable/GetList" -> mapOf("list" to consumables.filter { it.devId == p.int("monitorDeviceId") && devOf(it.devId).cat.orderId == o.orderId }.map {
                val left = it.lifeDays - ChronoUnit.DAYS.between(it.start, now())
                mapOf("consumableId" to it.consumableId, "consumableLinkId" to it.linkId, "consumableName" to it.name,
                    "startUsageTime" to it.start.s(), "lifetime" to "$left days", "consumableStatus" to if (left <= 15) 2 else 1)
            })
            "DeviceConsumable/GetConsumableHistory" -> mapOf("list" to cons(o, p.int("consumableLinkId")).history.reversed())
            "DeviceConsumable/GetConsumable" -> {
                val code = p.str("consumableStoreCode")
                val part = parts[code]?.takeIf { !it.used } ?: throw Fail("Unknown or already used part code")
                mapOf("consumableStoreCode" to code, "startUsageTime" to now().s(), "lifetime" to "${part.lifeDays} days")
            }
            "DeviceConsumable/UpdateConsumable" -> {
                val c = cons(o, p.int("consumableLinkId"))
                val part = parts[p.str("consumableStoreCode")]?.takeIf { !it.used } ?: throw Fail("Unknown or already used part code")
                if (part.consumableId != c.consumableId || p.int("consumableId") != c.consumableId) throw Fail("This part does not fit")
                c.history += mapOf("consumableName" to c.name, "lifetime" to "${ChronoUnit.DAYS.between(c.start, now())} days", "updateTime" to now().s())
                c.start = now()
                c.lifeDays = part.lifeDays
                part.used = true
                ok()
            }
            "CameraDevice/GetToken" -> mapOf("accessToken" to "at.standin.${o.orderId}.${UUID.randomUUID()}",
                "expireTime" to System.currentTimeMillis() + cameraTokenLifeMs)
            "CameraDevice/GetCameraList" -> mapOf("list" to page(cameras.filter { it.first == o.orderId }, p).map {
                mapOf("deviceName" to it.second, "deviceSerial" to it.third)
            })
            else -> throw Fail("No such path: $path", 404)
        }
    }

    // ---------------- helpers ----------------

    private fun id() = nextId++
    private fun now() = LocalDateTime.now().withNano(0)
    private fun LocalDateTime.s() = format(fmt)
    private fun ok() = emptyMap<String, Any?>()
    private fun newId(v: Any?) = num(v ?: 0).takeIf { it > 0 } ?: id()
    private fun num(v: Any?): Int = (v as? Number)?.toInt() ?: v.toString().toDouble().toInt()
    private fun Map<String, String>.str(key: String) = this[key] ?: throw Fail("Missing parameter $key")
    private fun Map<String, String>.int(key: String) = str(key).toIntOrNull() ?: throw Fail("Invalid parameter $key")
    private fun unb64(s: String) = runCatching { String(Base64.getDecoder().decode(s)) }.getOrDefault(s)
    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
    private fun form(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }

    @Suppress("UNCHECKED_CAST")
    private fun jsonList(body: String) = gson.fromJson(body, List::class.java) as List<Map<String, Any?>>

    private fun <T> page(list: List<T>, p: Map<String, String>): List<T> {
        val size = (p["pageSize"] ?: p["pagesize"])?.toIntOrNull() ?: 20
        return list.drop(((p["pageIndex"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
    }

    private fun newToken(user: User) = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun checkCode(phone: String, code: String?) {
        if (code.isNullOrEmpty() || smsCodes[phone] != code) throw Fail("Wrong verification code")
    }

    /** checkMethod 1 needs nothing, 2 the project's security code; any other the SMS code last sent to the user's phone. */
    private fun verify(user: User, checkMethod: Int, code: String?) {
        if (checkMethod == 2 && code != SECURITY_CODE) throw Fail("Wrong security code")
        if (checkMethod != 1 && checkMethod != 2) checkCode(user.phone, code)
    }

    private fun visible(o: Order, user: User): Boolean =
        admins.any { it.orderId == o.orderId && it.phone == user.phone && it.status == 1 } ||
            orders.find { it.orderId == o.parentId }?.let { visible(it, user) } == true

    private fun order(orderId: Int?, user: User) =
        orders.find { it.orderId == orderId }?.takeIf { visible(it, user) } ?: throw Fail("Project not found")

    private fun cat(o: Order, p: Map<String, String>) =
        cats.find { it.orderId == o.orderId && it.id == p.int("deviceTypeId") } ?: throw Fail("Category not found")

    private fun ctl(o: Order, id: Int) = ctls.find { it.id == id && it.dev.cat.orderId == o.orderId } ?: throw Fail("Control point not found")
    private fun devOf(id: Int) = devs.find { it.id == id } ?: throw Fail("Device not found")
    private fun cons(o: Order, linkId: Int) =
        consumables.find { it.linkId == linkId && devOf(it.devId).cat.orderId == o.orderId } ?: throw Fail("Consumable not found")

    /** Control points of the order, narrowed by deviceTypeId and monitorDeviceId when given. */
    private fun ctlsOf(o: Order, p: Map<String, String>) = ctls.filter {
        it.dev.cat.orderId == o.orderId && (p["deviceTypeId"] == null || it.dev.cat.id == p.int("deviceTypeId")) &&
            (p["monitorDeviceId"] == null || it.dev.id == p.int("monitorDeviceId"))
    }

    private fun describe(c: Ctl, value: String) =
        if (c.dataType == "Bit") (if (value == "1") c.open else c.close) else if (c.unit.isEmpty()) value else "$value ${c.unit}"

    private fun loginJson(user: User, registered: Boolean) =
        mapOf("userToken" to newToken(user), "isfirst" to registered, "isRegist" to if (registered) 1 else 0, "userInfo" to userJson(user))

    private fun userJson(user: User) =
        mapOf("phone" to user.phone, "nickname" to user.nickname, "headurl" to user.headurl, "hasPassword" to (user.password != null))

    private fun adminJson(a: Admin) = mapOf("organId" to 1, "userId" to (users.find { it.phone == a.phone }?.id ?: 0), "orderId" to a.orderId,
        "userName" to a.userName, "phone" to a.phone, "readWrite" to a.readWrite, "status" to a.status,
        "statusDesc" to if (a.status == 1) "Normal" else "Disabled", "adminType" to a.adminType, "adminTypeDesc" to if (a.adminType == 1) "Owner" else "Admin")

    private fun orderJson(o: Order): Map<String, Any?> = mapOf("orderId" to o.orderId, "productId" to o.productId, "productName" to o.productName,
        "mergeProducts" to orders.filter { it.parentId == o.orderId }.map { orderJson(it) },
        "categoryModels" to cats.filter { it.orderId == o.orderId }.sortedBy { it.sort }.map {
            mapOf("categoryId" to it.id, "categoryName" to it.name, "sort" to it.sort, "isOverview" to it.overview)
        })

    /** One shape for ControlDataItem, ControlStatusItem, DeviceControlItem and OverviewItem (each reads its own fields). */
    private fun ctlJson(c: Ctl) = mapOf("deviceControlId" to c.id, "deviceControlName" to c.name, "dataType" to c.dataType,
        "dataUnit" to c.unit, "monitorValue" to c.value, "monitorValueResult" to describe(c, c.value), "closeStatusDesc" to c.close,
        "openStatusDesc" to c.open, "isShow" to c.isShow, "icon" to "", "checkMethod" to c.dev.cat.checkMethod,
        "connectStatus" to c.dev.connectStatus, "runModel" to c.dev.cat.runModel, "timingTriggerItems" to c.timing,
        "conditionTriggerItems" to c.conditions)

    private fun devJson(d: Dev): Map<String, Any?> {
        val points = ctls.filter { it.dev == d }
        val alarmed = alarms.any { it.devId == d.id && !it.isRead }
        return mapOf("deviceId" to d.id, "deviceIcon" to "", "deviceName" to d.name, "connectStatus" to d.connectStatus,
            "monitorValues" to points.filter { it.isShow }.map {
                mapOf("deviceControlName" to it.name, "monitorValueResult" to describe(it, it.value), "displayColor" to if (alarmed) 2 else 1)
            },
            "dataType" to points[0].dataType, "closeStatusDesc" to points[0].close, "openStatusDesc" to points[0].open)
    }

    private fun unreadJson(a: Alarm) = mapOf("id" to a.id, "orderId" to a.orderId, "bizType" to 0, "title" to a.title,
        "createTime" to a.createTime, "productName" to orders.first { it.orderId == a.orderId }.productName, "needPopup" to true,
        "pathObj" to mapOf("Path" to "1", "WarnValue" to a.warnValue, "TriggerWarnValue" to a.currentValue))

    private fun weeklyJson(w: Weekly) = mapOf("weeklyReportId" to w.id, "orderId" to w.orderId,
        "productName" to orders.first { it.orderId == w.orderId }.productName, "createTime" to w.createTime, "title" to w.title, "status" to w.status)

    companion object {
        const val SAMPLE_PHONE = "13800138000"
        const val SAMPLE_PASSWORD = "abc12345"
        /** Every project's security code (checkMethod 2). */
        const val SECURITY_CODE = "246810"

        /** Paths that answer without a userToken. */
        private val OPEN_PATHS = setOf("User/Login", "User/OneKeyLoginVcode", "WeChat/Login", "VerifyCode/GetByMobile",
            "User/ResetPassword", "App/Version")

        /** Starts a server on a free loopback port. */
        fun start(): BackendStandIn {
            val standIn = BackendStandIn(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))
            standIn.server.createContext("/") { standIn.handle(it) }
            standIn.server.start()
            return standIn
        }
    }
}

/** Runs the stand-in as its own process and prints its base URL. */
fun main() {
    val standIn = BackendStandIn.start()
    println(standIn.baseUrl)
    println("sample user: phone ${BackendStandIn.SAMPLE_PHONE}, password ${BackendStandIn.SAMPLE_PASSWORD}")
}
