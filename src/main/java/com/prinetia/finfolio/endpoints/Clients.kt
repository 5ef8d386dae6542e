/*
 * Wraps the client endpoint: get and create read JSON lists through mapper and keep only the first
 * element, while update and delete parse the reply directly.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.core.type.TypeReference
import com.google.api.client.http.HttpRequestFactory
import com.prinetia.finfolio.models.Client

class Clients : EndpointCollection {
    val urlSlug = "/api/client"

    constructor(baseUri: String,
                apiKey: String,
                requestFactory: HttpRequestFactory): super(baseUri, apiKey, requestFactory) { }

    fun get(clientId: String): Client{
        val json = get(urlSlug, clientId).parseAsString()

        val clients: List<Client> = mapper.readValue(json, object: TypeReference<MutableList<Client>>() {})
        // first() throws NoSuchElementException when the list is empty.
        return clients.first()
    }

    fun create(client: Client): Client {
        val json = create(urlSlug, client).parseAsString()

        val clientIds: List<String> = mapper.readValue(json, object: TypeReference<MutableList<String>>() {})
        // The reply lists the new ids, and the first becomes client.ID. An empty list throws
        // instead of returning a client without an id.
        if (clientIds.isNotEmpty()) {
            client.ID = clientIds.first()
            return client
        } else {
            throw Exception("Error creating Client")
        }
    }

    fun update(client: Client): Client{
        val clientId = update(urlSlug, client).parseAs(String::class.java)
        client.ID = clientId
        return client
    }

    fun delete(clientId: String): String{
        return delete(urlSlug, clientId).parseAs(String::class.java)
    }

}
