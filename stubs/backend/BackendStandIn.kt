package backend

import java.net.InetAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stands in for the app's REST backend (the Retrofit services' base address, the
 * `backend_base_url` setting) on this machine, on OkHttp's MockWebServer (the served HTTP server
 * that also takes a WebSocket upgrade: the chat's socket is on the same address).
 * Users, their settings and progress live in a [Store] in memory for as long as the server runs;
 * lessons, stories, articles, daily words and league rows come from `data.json` beside this file
 * ([Data]). A call that no route answers is answered 404 and logged
 * (`BackendStandIn: no answer to METHOD URI`).
 *
 * How a part adds a service: write a file of its own here, `stubs/backend/<Name>Service.kt`, holding
 * one extension function on [Routes] that lists the calls of one Retrofit service, e.g.
 *
 *     fun Routes.league() {
 *         get("students/{user_id}/league") { buildJsonObject { put("name", user.name) } }
 *     }
 *
 * and add `Routes::league` to [services] below (one line). A handler runs on the [Call]: its path
 * names (`path["user_id"]`), query, body, the signed-in [user] (from the x-token header) and the
 * [store]; it returns the JSON to answer (a JsonElement, or a @Serializable value through [reply]),
 * Unit for an empty answer, a WebSocketListener to take the call as a WebSocket, or a MockResponse
 * of its own (another content type), and throws
 * [Refused] for an error status.
 */
class BackendStandIn(baseUrl: String) : AutoCloseable {
    private val services: List<Routes.() -> Unit> = listOf(
        Routes::device,
        Routes::student,
        Routes::onboarding,
        Routes::settings,
        Routes::home,
        Routes::chat,
        Routes::league,
        Routes::sso,
        Routes::personalization,
        Routes::learning,
        Routes::lessons,
        Routes::revenueCat,
    )

    private val base = URI(baseUrl)
    private val prefix = base.path.trim('/').split('/').filter { it.isNotEmpty() }
    val store = Store()
    private val routes = Routes().apply { services.forEach { it() } }
    private val server = MockWebServer().apply {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        start(InetAddress.getByName(base.host), base.port)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = requireNotNull(request.requestUrl)
        val method = request.method.orEmpty()
        // A call under the base address's path goes by the rest of it; another (RevenueCat's /v1/...) by its whole path.
        val segments = url.pathSegments.let { if (it.take(prefix.size) == prefix) it.drop(prefix.size) else it }
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val bytes = request.body.readByteArray()
        val text = bytes.decodeToString()
        val body = if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrNull()
        val (route, names) = routes.find(method, segments)
        val (status, answer) = if (route == null) {
            404 to buildJsonObject { put("detail", "no such call: $method ${url.encodedPath}") }
        } else try {
            when (val result = route.handler(Call(method, names, query, request.getHeader("x-token"), body, store, base.toString(), bytes))) {
                is WebSocketListener -> return MockResponse().withWebSocketUpgrade(kept(result))
                is MockResponse -> return result
                is JsonElement -> 200 to result
                else -> 200 to JsonObject(emptyMap())
            }
        } catch (refused: Refused) {
            refused.status to buildJsonObject { put("detail", refused.message) }
        } catch (failure: Exception) {
            System.err.println("BackendStandIn: $method $url failed: $failure")
            500 to buildJsonObject { put("detail", failure.toString()) }
        }
        // A call that this stand-in does not answer shows in the run's output; with -Dbackend.log, every call.
        if (System.getProperty("backend.log") != null) System.err.println("BackendStandIn: $method ${url.encodedPath} -> $status")
        if (route == null) System.err.println("BackendStandIn: no answer to $method ${url.encodedPath}${url.encodedQuery?.let { "?$it" }.orEmpty()}")
        return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(answer.toString())
    }

    /** The WebSockets open now: the server's shutdown waits for their threads, so close closes them first. */
    private val sockets: MutableSet<WebSocket> = ConcurrentHashMap.newKeySet()

    private fun kept(listener: WebSocketListener) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { sockets += webSocket; listener.onOpen(webSocket, response) }
        override fun onMessage(webSocket: WebSocket, text: String) = listener.onMessage(webSocket, text)
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, reason); listener.onClosing(webSocket, code, reason) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets -= webSocket; listener.onClosed(webSocket, code, reason) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets -= webSocket; listener.onFailure(webSocket, t, response) }
    }

    override fun close() {
        sockets.forEach { it.close(1001, "the backend stops") }
        try {
            server.shutdown()
        } catch (slow: java.io.IOException) {
            // A socket whose peer did not answer the close still holds its thread; it ends with the process.
            System.err.println("BackendStandIn: stopped with a socket still open ($slow)")
        }
    }
}

/** The routes of every service: a method and a path template with `{name}` segments each. */
class Routes {
    class Route(val method: String, val template: List<String>, val handler: Call.() -> Any?)

    private val list = mutableListOf<Route>()

    fun get(template: String, handler: Call.() -> Any?) = add("GET", template, handler)
    fun post(template: String, handler: Call.() -> Any?) = add("POST", template, handler)
    fun put(template: String, handler: Call.() -> Any?) = add("PUT", template, handler)
    fun patch(template: String, handler: Call.() -> Any?) = add("PATCH", template, handler)
    fun delete(template: String, handler: Call.() -> Any?) = add("DELETE", template, handler)

    private fun add(method: String, template: String, handler: Call.() -> Any?) {
        list += Route(method, template.trim('/').split('/'), handler)
    }

    /** The route for the call and the values of its `{name}` segments; a fixed segment wins over a name. */
    fun find(method: String, segments: List<String>): Pair<Route?, Map<String, String>> {
        val route = list.filter { it.method == method && it.template.size == segments.size }
            .filter { route -> route.template.zip(segments).all { (t, s) -> t.startsWith('{') || t == s } }
            .maxByOrNull { route -> route.template.count { !it.startsWith('{') } }
            ?: return null to emptyMap()
        val names = route.template.zip(segments).filter { it.first.startsWith('{') }
            .associate { (t, s) -> t.trim('{', '}') to s }
        return route to names
    }
}

/** An error status for a call, with its detail. */
class Refused(val status: Int, detail: String) : Exception(detail)

/** One call: its path names, query, JSON body and the x-token it carries. */
class Call(
    val method: String,
    val path: Map<String, String>,
    val query: Map<String, String>,
    val token: String?,
    val body: JsonElement?,
    val store: Store,
    /** The backend's base address, for the addresses an answer gives. */
    val baseUrl: String,
    /** The body as sent (a multipart upload's parts). */
    val raw: ByteArray = ByteArray(0),
) {
    /** The signed-in user the x-token names; a call for another user, or with no token, is refused. */
    val user: User by lazy {
        val id = store.userIdOf(token) ?: throw Refused(401, "no valid x-token")
        val named = path["user_id"] ?: query["user_id"]
        if (named != null && named != id) throw Refused(403, "the token is not $named's")
        store.user(id)
    }

    /** A query value the call must carry. */
    fun query(name: String): String = query[name] ?: throw Refused(422, "missing query $name")
}

/** Encodes a @Serializable value as the answer. */
inline fun <reified T> reply(value: T): JsonElement = Json.encodeToJsonElement(kotlinx.serialization.serializer<T>(), value)
