/*
 * Base for REST endpoint groups. Each helper builds its URL with prepareUrl and sends a request
 * that asks for JSON through the shared requestFactory. Any status outside 200–299 goes to
 * handleErrorResponse, which throws; otherwise the raw response is returned for the subclass to
 * parse. POST and PUT bodies are serialized with the google-http-client Jackson factory, while
 * mapper serves subclasses that decode bodies themselves.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.HttpHeaders
import com.google.api.client.http.HttpRequestFactory
import com.google.api.client.http.HttpResponse
import com.google.api.client.http.json.JsonHttpContent
import com.google.api.client.json.GenericJson
import com.google.api.client.json.jackson.JacksonFactory
import com.prinetia.finfolio.models.Entity
import java.net.URLEncoder

abstract class EndpointCollection(
        val baseUri: String,
        val apiKey: String,
        val requestFactory: HttpRequestFactory
    ) {

    /**
     * Subclasses use this to decode bodies into generic types; the init block below sets it up
     * before any subclass method can run.
     */
    val mapper: ObjectMapper = jacksonObjectMapper()

    init {
        // Case-insensitive matching lets a JSON key such as "id" fill a property named ID, and
        // unknown keys are skipped instead of failing the read.
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Fetches urlSlug/id. For example, slug "/api/manager" and id "7" give "/api/manager/7";
     * prepareUrl then strips the leading slash and appends the key.
     */
    protected fun get(urlSlug: String, id: String): HttpResponse {
        val request = requestFactory.buildGetRequest(prepareUrl("$urlSlug/$id"))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        // The 2xx range is inclusive: 204 passes, and 404 goes to handleErrorResponse, which
        // always throws, so the return below is reached only on success.
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        return response
    }

    protected fun create(urlSlug: String, obj: Entity): HttpResponse {
        val request = requestFactory.buildPostRequest(prepareUrl(urlSlug), JsonHttpContent(JacksonFactory(), obj))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        return response
    }

    /**
     * Sends the whole list as one JSON array body in a single POST, where create sends one entity.
     */
    protected fun createMany(urlSlug: String, objects: List<Entity>): HttpResponse {
        val request =
            requestFactory.buildPostRequest(prepareUrl(urlSlug), JsonHttpContent(JacksonFactory(), objects))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        return response
    }

    protected fun update(urlSlug: String, obj: Entity): HttpResponse {
        // The last path segment comes from obj.ID, so the entity in the body also picks which
        // record is changed.
        val request = requestFactory.buildPutRequest(prepareUrl(urlSlug + "/" + obj.ID), JsonHttpContent(JacksonFactory(), obj))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        return response
    }

    protected fun delete(urlSlug: String, id: String): HttpResponse {
        val request = requestFactory.buildDeleteRequest(prepareUrl("$urlSlug/$id"))
        request.headers = HttpHeaders().setAccept("application/json")
        val response = request.execute()
        val statusCode = response.statusCode
        if (!(200 <= statusCode && 299 >= statusCode)) {
            handleErrorResponse(response)
        }

        return response

    }

    /**
     * Strips trailing slashes from baseUri and leading slashes from uri so exactly one slash joins
     * them. For example, "base/" + "/api/manager" gives "base/api/manager?api_key=K". The key is
     * always the first query parameter, and extra pairs are appended in list order; the key and the
     * values are URL-encoded.
     */
    protected fun prepareUrl(uri: String, queryParams: List<Pair<String, String>>? = null): GenericUrl {
        val cleanBaseUri = baseUri.replace("/+$".toRegex(), "")
        val cleanUri = uri.replace("^/+".toRegex(), "")
        var url = "$cleanBaseUri/$cleanUri?api_key=${URLEncoder.encode(apiKey, "UTF-8")}"
        if (queryParams != null) {
            for (pair in queryParams) {
                // Only values are encoded; names are appended as given, so they must already be
                // URL-safe.
                url += "&${pair.first}=${URLEncoder.encode(pair.second, "UTF-8")}"
            }
        }

        return GenericUrl(url)
    }

    /**
     * Expects a JSON error body and rethrows its DeveloperMessage as a plain Exception; it never
     * returns normally.
     */
    protected fun handleErrorResponse(response: HttpResponse) {
        val jsonResponse = response.parseAs(GenericJson::class.java)
        val developerMessage = jsonResponse["DeveloperMessage"]
        throw Exception(developerMessage as String)
    }

}
