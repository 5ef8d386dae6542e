/*
 * Manager calls over /api/manager, built on the base-class helpers. The exception is update, which
 * builds its own PUT so it can target the bare path and decode a list of strings.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.core.type.TypeReference
import com.google.api.client.http.HttpRequestFactory
import com.google.api.client.json.jackson.JacksonFactory
import com.google.api.client.http.json.JsonHttpContent
import com.prinetia.finfolio.models.Manager

class Managers(
    baseUri: String,
    apiKey: String,
    requestFactory: HttpRequestFactory
) :
    EndpointCollection(baseUri, apiKey, requestFactory) {

    val urlSlug = "/api/manager"

    fun get(managerId: String): Manager {
        // The endpoint answers with a JSON array, and only its first element is returned. An empty
        // array throws IndexOutOfBoundsException.
        return get(urlSlug, managerId).parseAs(Array<Manager>::class.java).asList()[0]
    }

    fun createMany(managers: List<Manager>): List<String> {
        val json = createMany(urlSlug, managers).parseAsString()
        return mapper.readValue(json, object : TypeReference<List<String>>() {})
    }

    /**
     * Unlike the base update, no ID is added to the path, so the body alone identifies the
     * manager.
     */
    fun update(manager: Manager): List<String> {
        val request = requestFactory.buildPutRequest(prepareUrl(urlSlug), JsonHttpContent(JacksonFactory(), manager))
        // This sets Accept on the request's existing headers instead of replacing them with a new
        // HttpHeaders as the base helpers do.
        request.headers.setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        val json = response.parseAsString()
        return mapper.readValue(json, object : TypeReference<List<String>>() {})
    }

    fun delete(managerId: String): String {
        return delete(urlSlug, managerId).parseAs(String::class.java)
    }

}
