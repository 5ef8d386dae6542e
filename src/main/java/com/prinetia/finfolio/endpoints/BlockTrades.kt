/*
 * Drives the block-trade workflow: fetch, update and delete use the inherited helpers under the
 * block-trade slug. create, sendOrder, createAllocations and sendAllocations each build their own
 * POST with an empty JSON body and query parameters, check the status, then parse the reply.
 * create turns each CreateBlockTradeResponse into a BlockTrade through mapToBlockTrade.
 */
package com.prinetia.finfolio.endpoints

import com.google.api.client.http.HttpHeaders
import com.google.api.client.http.HttpRequestFactory
import com.google.api.client.http.json.JsonHttpContent
import com.google.api.client.json.jackson.JacksonFactory
import com.prinetia.finfolio.models.BlockTrade
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

class BlockTrades : EndpointCollection {
    val urlSlug= "/api/trading/blocktrade"

    constructor(baseUri: String,
                apiKey: String,
                requestFactory: HttpRequestFactory): super(baseUri, apiKey, requestFactory) { }

    fun get(blockTradeId: String): BlockTrade {
        return get(urlSlug, blockTradeId).parseAs(BlockTrade::class.java)
    }

    fun create(blotterId: String, blotterType: String, custodianKey: String): MutableList<BlockTrade> {

        val queryParams: MutableList<Pair<String, String>> = mutableListOf()
        queryParams.add(Pair("blotterId", blotterId))
        queryParams.add(Pair("blotterType", blotterType))
        queryParams.add(Pair("custodianKey", custodianKey))

        // POSTs an empty JSON object with blotterId, blotterType and custodianKey in the query
        // string, and the path is fixed rather than built from urlSlug.
        var request = requestFactory.buildPostRequest(prepareUrl("/api/trading/createBlockTrades", queryParams), JsonHttpContent(JacksonFactory(), emptyMap<String, String>()))
        request.headers.accept = "application/json"
        var response = request.execute()

        val statusCode = response.statusCode
        // Any status outside 200 to 299, such as 404, is handed to handleErrorResponse before the
        // body is parsed, and every hand-built request here makes the same check.
        if (200 > statusCode || 299 < statusCode) handleErrorResponse(response)

        // The reply is parsed as a JSON array, and each element is mapped to a BlockTrade in the
        // same order.
        val arr = response.parseAs(Array<CreateBlockTradeResponse>::class.java)

        return arr.map{mapToBlockTrade(it)}.toMutableList()
    }

    fun update(blockTrade: BlockTrade): BlockTrade {
        // The reply body is the id, which is written onto the given object before that same
        // instance is returned.
        val blockTradeId = update(urlSlug, blockTrade).parseAs(String::class.java)
        blockTrade.ID = blockTradeId
        return blockTrade
    }

    fun delete(blockTradeId: String): String {
        return delete(urlSlug, blockTradeId).parseAs(String::class.java)
    }

    fun sendOrder(orderId: String, senderSubId: String): String {

        val queryParams: MutableList<Pair<String, String>> = mutableListOf()

        queryParams.add(Pair("orderId", orderId))
        queryParams.add(Pair("senderSubId", senderSubId))

        var request = requestFactory.buildPostRequest(prepareUrl("/api/FIX/orderCreate", queryParams), JsonHttpContent(JacksonFactory(), emptyMap<String, String>()))
        // Replaces the whole header set with one holding only Accept, whereas create sets Accept
        // on the request's existing headers.
        request.headers = HttpHeaders().setAccept("application/json")
        var response = request.execute()

        val statusCode = response.statusCode
        if (200 > statusCode || 299 < statusCode) handleErrorResponse(response)
        return response.parseAs(String::class.java)
    }

    fun createAllocations(blockTradeIds: MutableList<String>): MutableList<String> {

        var ids: String = ""
        // Each id is followed by a comma, so ids "a" and "b" are sent as "a,b,".
        blockTradeIds.forEach { ids += it + ","}

        var queryParam = Pair("blockTradeIds", ids)

        var request = requestFactory.buildPostRequest(prepareUrl("/api/trading/createAllocations", mutableListOf(queryParam)), JsonHttpContent(JacksonFactory(), emptyMap<String, String>()))
        request.headers.accept = "application/json"
        var response = request.execute()

        val statusCode = response.statusCode
        if (200 > statusCode || 299 < statusCode) handleErrorResponse(response)

        val arr = response.parseAs(Array<String>::class.java)
        return arr.toMutableList()
    }

    fun sendAllocations(blockTradeId: String): String {
        var queryParam = Pair("blockTradeId", blockTradeId)

        var request = requestFactory.buildPostRequest(prepareUrl("/api/FIX/sendAllocations", mutableListOf(queryParam)), JsonHttpContent(JacksonFactory(), emptyMap<String, String>()))
        request.headers = HttpHeaders().setAccept("application/json")
        var response = request.execute()

        val statusCode = response.statusCode
        if (200 > statusCode || 299 < statusCode) handleErrorResponse(response)

        return response.parseAs(String::class.java)
    }

    /**
     * Builds a BlockTrade by reflection: each property of CreateBlockTradeResponse is copied when
     * BlockTrade has a mutable property of the same name, and names that are missing from
     * BlockTrade or read-only there are skipped.
     */
    private fun mapToBlockTrade(blockTradePost: CreateBlockTradeResponse): BlockTrade {
        val blockTrade: BlockTrade = BlockTrade()

        val blockTradePostMap = CreateBlockTradeResponse::class.memberProperties.associateBy { it.name }
        val blockTradeMap = BlockTrade::class.memberProperties.associateBy { it.name }

        blockTradePostMap.forEach { (name, property) ->

            val prop = blockTradeMap.get(name)
            if (prop is KMutableProperty<*>) {
                var newValue: Any?

                if (name.equals("TradeType")) {
                    when (property.get(blockTradePost)) {
                        1 -> newValue = "BUY"
                        0 -> newValue = "SELL"
                        else -> throw Exception("Could not convert TradeType to String for value of " + property.get(blockTradePost))
                    }
                } else {
                    newValue = property.get(blockTradePost)
                }

                val setter = prop.setter
                // The value is passed as it is, so apart from TradeType each copied property must
                // have a type that the BlockTrade setter accepts.
                setter.call(blockTrade, newValue)

            }
        }

        return blockTrade
    }
}
