/*
 * Wraps the account endpoint: each method calls an inherited request helper with the account slug
 * and reads the reply body, either as a JSON list through mapper or directly through parseAs.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.core.type.TypeReference
import com.google.api.client.http.HttpRequestFactory
import com.prinetia.finfolio.models.Account

class Accounts : EndpointCollection {
    private val urlSlug = "/api/account"

    constructor(baseUri: String,
                apiKey: String,
                requestFactory: HttpRequestFactory): super(baseUri, apiKey, requestFactory) {}

    fun get(accountId: String): Account {
        val json = get(urlSlug, accountId).parseAsString()

        // The reply is a JSON array even for a single id, and first() throws
        // NoSuchElementException if it is empty.
        val accounts: List<Account> = mapper.readValue(json, object : TypeReference<List<Account>>() {})
        return accounts.first()
    }

    fun createMany(accounts: MutableList<Account>): List<String> {
        val json = createMany(urlSlug, accounts).parseAsString()

        return mapper.readValue(json, object : TypeReference<List<String>>() {})
    }

    fun update(account: Account): Account {
        // The returned id overwrites account.ID, so the caller's own object is changed and then
        // returned.
        val accountId = update(urlSlug, account).parseAs(String::class.java)
        account.ID = accountId
        return account
    }

    fun delete(accountId: String): String {
        return delete(urlSlug, accountId).parseAs(String::class.java)
    }
}
