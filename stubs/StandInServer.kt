/*
 * Stand-in for the portfolio-management API server, which can't be had here. It serves only the
 * routes that the endpoint collections call, keeps its records in memory and listens on loopback.
 */
package com.prinetia.finfolio.stubs

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

class StandInServer(port: Int, private val apiKey: String) {

    /** How a slug answers: the body for the ids a POST created, and whether GET wraps the record in an array. */
    private class Route(val created: (List<String>) -> Any, val getAsArray: Boolean)

    private class NotFound(message: String) : Exception(message)

    private val mapper = jacksonObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = linkedMapOf(
        "/api/manager/type" to Route({ it }, false),
        "/api/account" to Route({ it }, true),
        "/api/client" to Route({ it }, true),
        "/api/blotter" to Route({ it }, false),
        "/api/manager" to Route({ it }, true),
        "/api/user" to Route({ it.first() }, false),
        "/api/transaction" to Route({ mapOf("transactions" to it) }, true),
        "/api/trading/blocktrade" to Route({ it }, false)
    )
    private val records = routes.keys.associateWith { linkedMapOf<String, ObjectNode>() }
    private val securityIds = mutableMapOf<String, String>()
    private val transactions = records.getValue("/api/transaction")
    private val blockTrades = records.getValue("/api/trading/blocktrade")

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                answer(exchange)
            } catch (e: NotFound) {
                404 to mapOf("DeveloperMessage" to e.message)
            }
            val bytes = mapper.writeValueAsBytes(body)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (name, value) = it.split("=", limit = 2)
            name to URLDecoder.decode(value, "UTF-8")
        }
        if (query["api_key"] != apiKey) return 401 to mapOf("DeveloperMessage" to "Invalid API key")

        val path = exchange.requestURI.path.trimEnd('/')
        val body = exchange.requestBody.readBytes().let { if (it.isEmpty()) null else mapper.readTree(it) }
        if (body != null && !body.isObject && !body.isArray) {
            return 400 to mapOf("DeveloperMessage" to "The body must be a JSON object or array")
        }
        when ("${exchange.requestMethod} $path") {
            "POST /api/trading/createBlockTrades" -> return 200 to createBlockTrades(query["blotterId"])
            "POST /api/FIX/orderCreate" -> return 200 to sendOrder(query["orderId"], query["senderSubId"])
            "POST /api/trading/createAllocations" -> return 200 to createAllocations(query["blockTradeIds"].orEmpty())
            "POST /api/FIX/sendAllocations" -> return 200 to sendAllocations(query["blockTradeId"])
            "PUT /api/trading/approve" -> return 200 to approve(body!!["ids"].map { it.asText() })
        }
        val slug = routes.keys.firstOrNull { path == it || path.startsWith("$it/") }
            ?: throw NotFound("No route for ${exchange.requestMethod} $path")
        val id = path.removePrefix(slug).removePrefix("/").ifEmpty { null }
        val store = records.getValue(slug)
        val route = routes.getValue(slug)

        fun stored(id: String) = store[id] ?: throw NotFound("No record $id at $slug")

        return 200 to when (exchange.requestMethod) {
            "POST" -> route.created((if (body!!.isArray) body.toList() else listOf(body)).map { record ->
                UUID.randomUUID().toString().also { store[it] = keep(slug, it, record as ObjectNode) }
            })
            "GET" -> stored(id!!).let { if (route.getAsArray) listOf(it) else it }
            "PUT" -> {
                // A PUT without an id in the path names its record by the body's own ID.
                val target = id ?: body!!["ID"].asText()
                stored(target)
                store[target] = keep(slug, target, body as ObjectNode)
                if (id == null) listOf(target) else target
            }
            "DELETE" -> stored(id!!).let { store.remove(id); id }
            else -> throw NotFound("No route for ${exchange.requestMethod} $path")
        }
    }

    /**
     * Makes one block trade, with one order, for each security and side (BUY or SELL) among the
     * blotter's transactions, and marks those transactions with it. The answer gives TradeType as
     * 1 for BUY and 0 for SELL; the stored block trade keeps the side's name.
     */
    private fun createBlockTrades(blotterId: String?): List<ObjectNode> {
        if (blotterId !in records.getValue("/api/blotter")) throw NotFound("No blotter $blotterId")
        val groups = transactions.values
            .filter { it["BlotterID"]?.asText() == blotterId && it["SubType"]?.asText() in listOf("BUY", "SELL") }
            .groupBy { it["SecurityID"]?.asText() to it["SubType"].asText() }
        return groups.map { (key, gathered) ->
            val (securityId, side) = key
            val units = gathered.sumOf { it.path("Units").asDouble() }
            val order = mapper.createObjectNode().put("ID", UUID.randomUUID().toString()).put("TargetUnits", units)
            order.putArray("Allocations")
            val id = UUID.randomUUID().toString()
            val blockTrade = mapper.createObjectNode().put("ID", id).put("BlotterID", blotterId)
                .put("Date", LocalDate.now().toString()).put("TradeType", side).put("SecurityID", securityId)
                .put("SecuritySymbol", gathered.first()["SecuritySymbol"]?.asText()).put("TargetUnits", units)
            blockTrade.putArray("Orders").add(order)
            blockTrades[id] = blockTrade
            gathered.forEach { it.put("BlockedTradeID", id) }
            blockTrade.deepCopy().put("TradeType", if (side == "BUY") 1 else 0).apply { remove(listOf("BlotterID", "Orders")) }
        }
    }

    /** Stands in for routing the order to a broker over FIX: the order is only marked placed (FIX status 0, New). */
    private fun sendOrder(orderId: String?, senderSubId: String?): String {
        val order = blockTrades.values.flatMap { it.path("Orders") }.firstOrNull { it["ID"]?.asText() == orderId }
            ?: throw NotFound("No order $orderId")
        (order as ObjectNode).put("PlacedDate", LocalDateTime.now().toString()).put("LastFixStatus", 0)
        return "Order $orderId sent for $senderSubId"
    }

    /** Allocates each block trade's order to the transactions gathered into it, one allocation each. */
    private fun createAllocations(blockTradeIds: String): List<String> {
        val trades = blockTradeIds.split(",").filter { it.isNotEmpty() }
            .map { blockTrades[it] ?: throw NotFound("No block trade $it") }
        return trades.flatMap { trade ->
            val allocations = trade["Orders"][0]["Allocations"] as ArrayNode
            transactions.values.filter { it["BlockedTradeID"]?.asText() == trade["ID"].asText() }.map { transaction ->
                UUID.randomUUID().toString().also {
                    allocations.addObject().put("ID", it).put("AccountID", transaction["AccountID"]?.asText())
                        .put("Units", transaction.path("Units").asDouble())
                }
            }
        }
    }

    /** Stands in for sending the allocations over FIX: the block trade's AllocationStatus becomes 1, sent. */
    private fun sendAllocations(blockTradeId: String?): String {
        (blockTrades[blockTradeId] ?: throw NotFound("No block trade $blockTradeId")).put("AllocationStatus", 1)
        return "Allocations of block trade $blockTradeId sent"
    }

    private fun approve(ids: List<String>): String {
        val approved = ids.map { transactions[it] ?: throw NotFound("No transaction $it") }
        approved.forEach { it.put("Status", "Approved") }
        return "${approved.size} transactions approved"
    }

    /** Sets the record's ID, and resolves a transaction's security chosen by symbol to that symbol's id. */
    private fun keep(slug: String, id: String, record: ObjectNode): ObjectNode {
        record.put("ID", id)
        val securityId = record["SecurityID"]?.asText()
        if (slug == "/api/transaction" && securityId != null && securityId.startsWith("{")) {
            val symbol = mapper.readTree(securityId)["Symbol"].asText()
            record.put("SecuritySymbol", symbol)
            record.put("SecurityID", securityIds.getOrPut(symbol) { UUID.randomUUID().toString() })
        }
        return record
    }
}

/** Starts the stand-in: arguments are the port and the API key it accepts. */
fun main(args: Array<String>) {
    val server = StandInServer(args[0].toInt(), args[1])
    server.start()
    println("Stand-in API server listening on http://localhost:${server.port}/")
}
