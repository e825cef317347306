// Stand-in for the app's backend server, which can't be had here: it keeps its state in memory
// and computes every answer from the requests it got. Start it with main() (port 8090, or the
// first argument) or in-process for tests.
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class StandInServer(port: Int = 0) {

    /** A newer app version the server offers, when set. */
    data class Release(val versionName: String, val versionWeight: Int, val forced: Boolean, val description: String)

    class Account(var phoneNumber: String? = null, var realName: String? = null, var gdtextbookId: String? = null)

    private class ShelfEntry(val courseId: Long, val code: String, var userDelFlag: Int = 0, var lastCloseTime: String = "")

    private class Activation(val code: String, val time: String)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val ids = AtomicInteger(1000)
    private val catalogue = Catalogue.load()
    private val files = HashMap<String, ByteArray>()

    private val visitorByDevice = ConcurrentHashMap<String, String>()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val userByPhone = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val activationCounts = ConcurrentHashMap<String, Int>()
    private val activations = ConcurrentHashMap<String, MutableList<Activation>>()
    private val shelves = ConcurrentHashMap<String, MutableMap<Long, ShelfEntry>>()

    /** The last code made for each phone: it can't send SMS, so it logs them and tests read them here. */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** The statistic rows the app uploaded. */
    val statistics = CopyOnWriteArrayList<JsonObject>()

    @Volatile
    var latestRelease: Release? = null

    /** When above 0, files are sent at this many bytes a second, as over a slow network. */
    @Volatile
    var bytesPerSecond = 0

    /** New editions of courses: course id to the release time of its newest edition. */
    val newEditions = ConcurrentHashMap<Long, String>()

    private fun releaseTimeOf(course: Catalogue.Course) = newEditions[course.courseId] ?: course.releaseTime

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        catalogue.forEach { course -> files.putAll(Catalogue.filesOf(course)) }
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                respond(exchange, 500, "text/plain", (e.message ?: "error").toByteArray())
            }
        }
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.startsWith(API) -> {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val json = if (body.isBlank()) null else JsonParser.parseString(body)
                val answer = api(path.removePrefix(API), json, exchange)
                respond(exchange, 200, "application/json", gson.toJson(answer).toByteArray())
            }
            path.startsWith("/files/") -> {
                val data = files[path.removePrefix("/files/")]
                if (data == null) respond(exchange, 404, "text/plain", "not found".toByteArray())
                else serveFile(exchange, data)
            }
            path.endsWith(".html") -> respond(exchange, 200, "text/html; charset=utf-8", page(path).toByteArray())
            else -> respond(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun api(route: String, body: JsonElement?, exchange: HttpExchange): Map<String, Any?> {
        val userId = sessions[exchange.requestHeaders.getFirst("token") ?: ""]
        val query = query(exchange.requestURI.rawQuery)
        fun field(name: String) = body?.takeIf { it.isJsonObject }?.asJsonObject?.get(name)?.takeIf { !it.isJsonNull }?.asString
        fun needUser(block: (String) -> Map<String, Any?>) = if (userId == null) envelope(LOGIN_EXPIRED, "登录已过期", null) else block(userId)
        return when (route) {
            "user/getUerIdByEquipment" -> {
                val device = exchange.requestHeaders.getFirst("equipmentId") ?: UUID.randomUUID().toString()
                val visitor = visitorByDevice.getOrPut(device) { "v" + ids.incrementAndGet() }
                ok(mapOf("userId" to visitor, "isVisitor" to true, "visitorUserId" to visitor))
            }
            "auth/sendSmsCaptcha" -> sendCode(field("phoneNumber"))
            "auth/sendSmsCaptchaByToken" -> needUser { sendCode(accounts[it]?.phoneNumber) }
            "auth/loginBySms" -> {
                val phone = field("phoneNumber") ?: ""
                if (!checkCode(phone, field("code"))) return fail("验证码错误")
                val newUser = !userByPhone.containsKey(phone)
                val user = userByPhone.getOrPut(phone) { "u" + ids.incrementAndGet() }
                accounts.getOrPut(user) { Account(phoneNumber = phone, realName = "用户" + phone.takeLast(4)) }
                val token = UUID.randomUUID().toString()
                sessions[token] = user
                exchange.responseHeaders.set("token", token)
                ok(mapOf("token" to token, "userId" to user, "isBindPhone" to true, "isSyncData" to newUser))
            }
            "auth/logout" -> needUser {
                sessions.values.removeIf { value -> value == it }
                ok(null)
            }
            "user/detail" -> needUser {
                val account = accounts[it] ?: Account()
                ok(mapOf("gdtextbookId" to account.gdtextbookId, "phoneNumber" to account.phoneNumber, "realName" to account.realName))
            }
            "user/modifyUserName" -> needUser {
                val name = field("realName")
                if (name.isNullOrBlank()) return@needUser fail("用户名不能为空")
                accounts.getValue(it).realName = name
                ok(null)
            }
            "user/modifyPhone" -> needUser {
                val phone = field("phoneNumber") ?: ""
                if (!checkCode(phone, field("code"))) return@needUser fail("验证码错误")
                if (userByPhone[phone].let { owner -> owner != null && owner != it }) return@needUser fail("该手机号已被绑定")
                val account = accounts.getValue(it)
                account.phoneNumber?.let { old -> userByPhone.remove(old) }
                account.phoneNumber = phone
                userByPhone[phone] = it
                ok(null)
            }
            "user/deleteUser" -> needUser {
                val phone = accounts[it]?.phoneNumber ?: ""
                if (!checkCode(phone, field("code"))) return@needUser fail("验证码错误")
                accounts.remove(it)
                userByPhone.remove(phone)
                shelves.remove(it)
                activations.remove(it)
                sessions.values.removeIf { value -> value == it }
                ok(null)
            }
            // what the third-party authorisation page does once its user signs in there: binds that account to
            // the given user, or signs in its own user (a new one has no phone); the page hands the answer to the app
            "oauth2/gdtextbookAuthorize" -> {
                val gd = field("gdtextbookId") ?: return fail("授权失败")
                val user = accounts.entries.firstOrNull { it.value.gdtextbookId == gd }?.key
                    ?: field("userId")?.takeIf { accounts.containsKey(it) } ?: ("u" + ids.incrementAndGet())
                val account = accounts.getOrPut(user) { Account(realName = "翔云用户") }
                account.gdtextbookId = gd
                val token = UUID.randomUUID().toString()
                sessions[token] = user
                ok(mapOf("token" to token, "userId" to user, "isBindPhone" to (account.phoneNumber != null), "isSyncData" to false))
            }
            "user/unbindGdtextbook" -> needUser {
                accounts.getValue(it).gdtextbookId = null
                ok(null)
            }
            "course/activate" -> activate(field("code") ?: "", userId ?: field("userId") ?: "")
            "course/activation/list" -> needUser { user ->
                ok(activations[user].orEmpty().groupBy { it.code }.mapNotNull { (code, list) ->
                    catalogue.find { it.code == code }?.let { courseJson(it, list.last().time, shelves[user]?.get(it.courseId)) }
                })
            }
            "course/bookshelf/myself/list" -> needUser { user ->
                ok(shelves[user].orEmpty().values.filter { it.userDelFlag == 0 }.mapNotNull { entry ->
                    catalogue.find { it.courseId == entry.courseId }?.let {
                        courseJson(it, activations[user].orEmpty().lastOrNull { a -> a.code == it.code }?.time ?: "", entry)
                    }
                })
            }
            "course/bookshelf/myself/sync" -> needUser { user ->
                val shelf = shelves.getOrPut(user) { ConcurrentHashMap() }
                body?.asJsonArray?.forEach { element ->
                    val item = element.asJsonObject
                    val courseId = item.get("courseId").asLong
                    val entry = shelf.getOrPut(courseId) { ShelfEntry(courseId, item.get("code")?.asString ?: "") }
                    entry.userDelFlag = item.get("userDelFlag")?.asInt ?: 0
                    item.get("lastCloseTime")?.asString?.takeIf { it.isNotBlank() }?.let { entry.lastCloseTime = it }
                }
                ok(true)
            }
            "course/detailByActivationCode" ->
                catalogue.find { it.code == normalise(field("code") ?: "") }?.let { ok(relationJson(it, "")) } ?: fail("激活码不存在")
            "course/detailById" ->
                catalogue.find { it.courseId.toString() == field("id") }?.let { ok(relationJson(it, "")) } ?: fail("课程不存在")
            "course/releaseInfoByIds" -> ok(body?.asJsonArray?.mapNotNull { id ->
                catalogue.find { it.courseId == id.asLong }?.let {
                    mapOf("courseId" to it.courseId, "releaseTime" to releaseTimeOf(it), "releaseState" to 1, "packageSize" to zipOf(it).size.toLong())
                }
            })
            "behaviorRecord/data/gather" -> {
                body?.asJsonArray?.forEach { statistics.add(it.asJsonObject) }
                ok(true)
            }
            "version/download" -> {
                val weight = query["versionWeight"]?.toIntOrNull() ?: 0
                val release = latestRelease?.takeIf { it.versionWeight > weight }
                ok(mapOf(
                    "clientType" to (query["clientType"]?.toIntOrNull() ?: 0),
                    "clientVersion" to (release?.versionName ?: ""),
                    "isUpdate" to if (release != null) 1 else 0,
                    "isForceUpdate" to if (release?.forced == true) 1 else 0,
                    "versionDownloadUrls" to listOfNotNull(release?.let { baseUrl + "files/study-${it.versionName}.apk" }),
                    "updateDesc" to (release?.description ?: "")
                ))
            }
            else -> envelope(404, "no such route: $route", null)
        }
    }

    private fun sendCode(phone: String?): Map<String, Any?> {
        if (phone.isNullOrBlank()) return fail("请输入手机号")
        val code = (100000 + Random.nextInt(900000)).toString()
        smsCodes[phone] = code
        println("stand-in server: SMS code for $phone is $code")
        return ok(null)
    }

    private fun checkCode(phone: String, code: String?) = code != null && smsCodes[phone] == code

    private fun activate(rawCode: String, user: String): Map<String, Any?> {
        val course = catalogue.find { it.code == normalise(rawCode) }
            ?: return ok(mapOf("success" to false, "message" to "激活码不存在", "code" to rawCode))
        val used = activationCounts[course.code] ?: 0
        if (used >= course.activationMaxNum) {
            return ok(relationJson(course, "") + mapOf("success" to false, "message" to "该激活码的激活次数已用完", "activationNum" to used))
        }
        activationCounts[course.code] = used + 1
        val time = now()
        activations.getOrPut(user) { CopyOnWriteArrayList() }.add(Activation(course.code, time))
        shelves.getOrPut(user) { ConcurrentHashMap() }.getOrPut(course.courseId) { ShelfEntry(course.courseId, course.code) }.userDelFlag = 0
        return ok(relationJson(course, time) + mapOf("success" to true, "message" to "激活成功"))
    }

    private fun fileUrl(name: String) = baseUrl + "files/" + name

    private fun zipOf(course: Catalogue.Course) = files.getValue(Catalogue.zipName(course))

    private fun relationJson(course: Catalogue.Course, activationTime: String): Map<String, Any?> = mapOf(
        "courseId" to course.courseId, "textbookId" to course.textbookId, "code" to course.code,
        "courseName" to course.courseName, "subject" to course.subject, "subjectStr" to course.subjectStr,
        "grade" to course.grade, "gradeStr" to course.gradeStr, "fascicule" to course.fascicule, "fasciculeStr" to course.fasciculeStr,
        "releaseTime" to releaseTimeOf(course), "releaseState" to 1,
        "activationMaxNum" to course.activationMaxNum, "activationNum" to (activationCounts[course.code] ?: 0),
        "activationTime" to activationTime,
        "textbookCoverImageUrl" to fileUrl(Catalogue.coverName(course)),
        "textbookUrl" to fileUrl(Catalogue.pdfName(course)), "textbookSize" to files.getValue(Catalogue.pdfName(course)).size.toLong(),
        "zipUrl" to fileUrl(Catalogue.zipName(course)), "packageSize" to zipOf(course).size.toLong(),
        "digitalAudioList" to course.resources.mapIndexed { index, group ->
            mapOf("id" to "${course.courseId}-$index", "name" to group.name, "pageNum" to group.pageNum, "level" to 0,
                "resourceList" to group.items.map {
                    mapOf("id" to it.id, "catalogueId" to (course.courseId * 100 + index).toString(), "name" to it.name, "type" to it.type,
                        "url" to fileUrl(it.file), "size" to (files[it.file]?.size ?: 0))
                })
        }
    )

    private fun courseJson(course: Catalogue.Course, activationTime: String, entry: ShelfEntry?): Map<String, Any?> = mapOf(
        "courseId" to course.courseId, "code" to course.code, "courseName" to course.courseName,
        "subject" to course.subject, "subjectStr" to course.subjectStr, "grade" to course.grade, "gradeStr" to course.gradeStr,
        "fascicule" to course.fascicule, "fasciculeStr" to course.fasciculeStr,
        "coverImageUrl" to fileUrl(Catalogue.coverName(course)), "textbookUrl" to fileUrl(Catalogue.pdfName(course)),
        "packageResUrl" to fileUrl(Catalogue.zipName(course)), "packageSize" to zipOf(course).size.toLong(),
        "textBookSize" to files.getValue(Catalogue.pdfName(course)).size.toLong(),
        "releaseTime" to releaseTimeOf(course), "releaseState" to 1, "activationTime" to activationTime,
        "activationMaxNum" to course.activationMaxNum, "activationNum" to (activationCounts[course.code] ?: 0),
        "userDelFlag" to (entry?.userDelFlag ?: 1), "lastCloseTime" to (entry?.lastCloseTime ?: "")
    )

    private fun serveFile(exchange: HttpExchange, data: ByteArray) {
        val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()
        if (range != null && range in 1 until data.size) {
            exchange.responseHeaders.add("Content-Range", "bytes $range-${data.size - 1}/${data.size}")
            respond(exchange, 206, "application/octet-stream", data.copyOfRange(range, data.size))
        } else {
            respond(exchange, 200, "application/octet-stream", data)
        }
    }

    private fun page(path: String): String {
        val title = path.substringAfterLast('/').removeSuffix(".html")
        return "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>" +
            "<p>${path.substringBeforeLast('/')}</p></body></html>"
    }

    private fun respond(exchange: HttpExchange, status: Int, type: String, data: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
        exchange.responseBody.use { body ->
            var sent = 0
            while (sent < data.size) {
                val rate = if (type == "application/octet-stream") bytesPerSecond else 0
                val chunk = if (rate > 0) minOf(data.size - sent, maxOf(1, rate / 10)) else data.size - sent
                body.write(data, sent, chunk)
                body.flush()
                sent += chunk
                if (rate > 0) Thread.sleep(100)
            }
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun envelope(code: Int, message: String, data: Any?) = mapOf("code" to code, "message" to message, "data" to data)

    private fun ok(data: Any?) = envelope(SUCCESS, "success", data)

    private fun fail(message: String) = envelope(ERROR, message, null)

    private fun normalise(code: String) = code.replace("-", "").trim()

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    companion object {
        const val API = "/gateway/learning/v1/"
        const val SUCCESS = 200
        const val LOGIN_EXPIRED = 401
        const val ERROR = 500

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 8090).start()
            println("stand-in server on ${server.baseUrl}")
        }
    }
}
