/*
 * Wraps the blotter endpoint with get, batch create, update and delete calls that go through
 * inherited helpers under the blotter slug.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.core.type.TypeReference
import com.google.api.client.http.HttpRequestFactory
import com.prinetia.finfolio.models.Blotter

class Blotters : EndpointCollection {
    private val urlSlug = "/api/blotter"

    constructor(baseUri: String,
                apiKey: String,
                requestFactory: HttpRequestFactory): super(baseUri, apiKey, requestFactory) {}

    fun get(blotterId: String): Blotter {
        // Unlike accounts and clients, the reply is parsed straight into one Blotter rather than
        // read as a list.
        return get(urlSlug, blotterId).parseAs(Blotter::class.java)
    }

    fun createMany(blotters: MutableList<Blotter>): MutableList<String> {
        val json = createMany(urlSlug, blotters).parseAsString()

        // The reply is a JSON array of the created ids, read with Jackson through mapper.
        return mapper.readValue(json, object : TypeReference<MutableList<String>>() {})
    }

    fun update(blotter: Blotter): Blotter {
        // The id in the reply is written onto the given blotter, and that same object is returned.
        val blotterId = update(urlSlug, blotter).parseAs(String::class.java)

        blotter.ID = blotterId
        return blotter
    }

    fun delete(blotterId: String): String {
        return delete(urlSlug, blotterId).parseAs(String::class.java)
    }
}
