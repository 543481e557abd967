// Stand-in for the app's web API, a server that can't be had here. It serves, on 127.0.0.1, what
// CategoryApi and WallsApi ask for, computed on each request from a data folder: walls.json (the
// categories, each with its walls, whose file_url and thumbnail_url are paths inside the folder)
// and the image files those paths name. Used by the tests and the start command (StartApp).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class WallsApiStandIn(private val dataDir: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL that CategoryApi and WallsApi take. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The categories of walls.json, their walls' paths made into URLs on this server. */
    private fun categories(base: String): JsonArray {
        val categories = JsonParser.parseString(File(dataDir, "walls.json").readText()).asJsonArray
        for (wall in categories.flatMap { it.asJsonObject["walls"].asJsonArray }) {
            for (key in listOf("file_url", "thumbnail_url")) {
                val path = wall.asJsonObject[key]
                if (path != null && !path.isJsonNull) wall.asJsonObject.addProperty(key, base + path.asString)
            }
        }
        return categories
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val categories = categories("http://${exchange.requestHeaders.getFirst("Host")}/")
        when {
            path == listOf("categories") -> sendJson(exchange, categories)
            path == listOf("walls") ->
                sendJson(exchange, JsonArray().apply { categories.forEach { addAll(it.asJsonObject["walls"].asJsonArray) } })
            path.size == 2 && path[0] == "categories" ->
                categories.firstOrNull { it.asJsonObject["_id"].asString == path[1] }?.let { sendJson(exchange, it) }
                    ?: send(exchange, 404, "text/plain", "no category ${path[1]}".toByteArray())
            else -> {
                val file = File(dataDir, path.joinToString("/"))
                if (path[0] == "images" && ".." !in path && file.isFile) {
                    send(exchange, 200, if (file.extension == "png") "image/png" else "image/jpeg", file.readBytes())
                } else {
                    send(exchange, 404, "text/plain", "not found".toByteArray())
                }
            }
        }
    }

    private fun sendJson(exchange: HttpExchange, json: JsonElement) =
        send(exchange, 200, "application/json", json.toString().toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
