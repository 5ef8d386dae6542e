/*
 * Wraps the transaction REST resource: each method calls the inherited EndpointCollection helpers
 * under urlSlug and parses the response body into a model, an ID string or a list of IDs. Approval
 * is the exception, because it builds its own PUT to a trading path.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.module.kotlin.readValue
import com.google.api.client.http.HttpHeaders
import com.google.api.client.http.HttpRequestFactory
import com.google.api.client.http.json.JsonHttpContent
import com.google.api.client.json.jackson.JacksonFactory
import com.prinetia.finfolio.models.Transaction

class Transactions(baseUri: String, apiKey: String, requestFactory: HttpRequestFactory): EndpointCollection(baseUri, apiKey, requestFactory) {
    val urlSlug = "/api/transaction"

    fun get(transactionId: String): Transaction {
        // The body is parsed as a list and its first element is returned, so an empty list makes
        // first() throw NoSuchElementException.
        return mapper.readValue<List<Transaction>>(get(urlSlug, transactionId).parseAsString()).first()
    }
    fun createMany(transactions: List<Transaction>): List<String> {
        return createMany(urlSlug, transactions).parseAs(TransactionResponse::class.java).transactions
    }

    fun update(transaction: Transaction) = transaction.apply {
        // Returns the same object, with its ID overwritten by the response body.
        ID = update(urlSlug, this).parseAs(String::class.java)
    }

    fun delete(transactionId: String): String {
        return delete(urlSlug, transactionId).parseAs(String::class.java)
    }

    fun approve(transactionIds: List<String>): String {
        val approveUrl = prepareUrl("/api/trading/approve")
        val request = requestFactory.buildPutRequest(approveUrl, JsonHttpContent(JacksonFactory(),
            mapOf("ids" to transactionIds)))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        with(response.statusCode) {
            // Only statuses 200 through 299 count as success, so a 302 or a 404 goes to
            // handleErrorResponse.
            if(this < 200 || this > 299)
                handleErrorResponse(response)
        }

        return response.parseAs(String::class.java)
    }
}
