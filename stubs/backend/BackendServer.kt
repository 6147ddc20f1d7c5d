// Stands in for the app's REST backend (not reachable here): a JDK HttpServer on a free loopback port, answering from a Store.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

// The app's own converter settings (RetrofitBuilderProvider.provideConverterFactory)
val gson: Gson = GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

class HttpError(val code: Int) : RuntimeException("HTTP $code")

class Part(val fileName: String?, val bytes: ByteArray)

class Call(val store: Store, val user: JsonObject?, val params: List<String>, val query: Map<String, String>,
           val version: String?, private val contentType: String, private val body: ByteArray) {
    val me: String get() = user!!.str("id")
    fun p(i: Int) = params[i]
    fun json(): JsonElement = JsonParser().parse(String(body, Charsets.UTF_8))

    // multipart/form-data: part name -> (file name, bytes)
    fun parts(): Map<String, Part> {
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        return String(body, Charsets.ISO_8859_1).split(boundary).drop(1).filter { !it.startsWith("--") }.associate {
            val head = it.substringBefore("\r\n\r\n")
            Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1] to Part(Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                    it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}

class Route(val method: String, val regex: Regex, val anonymous: Boolean, val handler: Call.() -> Any?)

class BackendServer private constructor() {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${http.address.port}/api/"
    val store = Store.load(url)

    init {
        http.createContext("/api/") { exchange(it) }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun exchange(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/").trim().trimEnd('/')
        var type = "application/json; charset=utf-8"
        val (code, bytes) = try {
            if (path.startsWith("files/")) {
                type = "application/octet-stream"
                200 to (store.files[path.removePrefix("files/")] ?: throw HttpError(404))
            } else 200 to gson.toJson(obj("response" to answer(ex, path))).toByteArray(Charsets.UTF_8)
        } catch (e: HttpError) {
            e.code to "{\"response\":null}".toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            500 to "{\"response\":null}".toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(ex: HttpExchange, path: String): Any? {
        val headers = ex.requestHeaders
        if (headers.getFirst("M_whitelabel") != store.whiteLabel.str("id")) throw HttpError(400)
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.regex.matches(path) } ?: throw HttpError(404)
        val token = headers.getFirst("M_token")
        val user = store.users.firstOrNull { it.str("id") == token }
        if (if (route.anonymous) token != dayHash() else user == null) throw HttpError(401)
        val query = ex.requestURI.query?.split("&")?.associate { it.substringBefore("=") to it.substringAfter("=") } ?: emptyMap()
        return route.handler(Call(store, user, route.regex.matchEntire(path)!!.groupValues.drop(1), query,
                headers.getFirst("M_version"), headers.getFirst("Content-Type") ?: "", ex.requestBody.readBytes()))
    }

    companion object {
        fun start() = BackendServer()
    }
}

// Token of anonymous calls: lower-case hex SHA-256 of today's ddMMyyyy
fun dayHash(): String = MessageDigest.getInstance("SHA-256").digest(SimpleDateFormat("ddMMyyyy").format(Date()).toByteArray())
        .joinToString("") { "%02x".format(it) }

fun newId() = UUID.randomUUID().toString()
