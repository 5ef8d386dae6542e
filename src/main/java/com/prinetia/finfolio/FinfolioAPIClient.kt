package com.prinetia.finfolio

import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestFactory
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.HttpTransport
import com.google.api.client.http.apache.ApacheHttpTransport
import com.google.api.client.json.jackson.JacksonFactory
import com.google.api.client.json.JsonObjectParser
import com.prinetia.finfolio.endpoints.Accounts
import com.prinetia.finfolio.endpoints.BlockTrades
import com.prinetia.finfolio.endpoints.Blotters
import com.prinetia.finfolio.endpoints.Clients
import com.prinetia.finfolio.endpoints.ManagerTypes
import com.prinetia.finfolio.endpoints.Managers
import com.prinetia.finfolio.endpoints.Transactions
import com.prinetia.finfolio.endpoints.Users

class FinfolioAPIClient @JvmOverloads
/**
 * Defaults are evaluated left to right, so requestFactory uses the chosen transport and JSON
 * factory, and every endpoint shares that requestFactory. A caller-supplied requestFactory skips
 * the JSON parser and error status setup, and jsonFactory then goes unused. The default transport
 * is Apache's, since the JDK's connection drops the body of a 401 answer to a request that sends
 * content, and with it the DeveloperMessage.
 */
constructor(private val baseUri : String, private val apiKey: String, private val httpTransport: HttpTransport = ApacheHttpTransport(),
            private val jsonFactory: JacksonFactory = JacksonFactory(),
            // Every request parses its JSON response with the configured factory, and hands an error
            // status back to the endpoint's check instead of throwing on its own
            private val requestFactory: HttpRequestFactory = httpTransport.createRequestFactory(object : HttpRequestInitializer {
                override fun initialize(request: HttpRequest) {
                    request.parser = JsonObjectParser(jsonFactory)
                    request.throwExceptionOnExecuteError = false
                }
            }),
            val Accounts: Accounts = Accounts(baseUri, apiKey, requestFactory),
            val BlockTrades: BlockTrades = BlockTrades(baseUri, apiKey, requestFactory),
            val Blotters: Blotters = Blotters(baseUri, apiKey, requestFactory),
            val Clients: Clients = Clients(baseUri, apiKey, requestFactory),
            val Managers: Managers = Managers(baseUri, apiKey, requestFactory),
            val ManagerTypes: ManagerTypes = ManagerTypes(baseUri, apiKey, requestFactory),
            val Transactions: Transactions = Transactions(baseUri, apiKey, requestFactory),
            val Users: Users = Users(baseUri, apiKey, requestFactory))
