/*
 * Binds the base-class helpers to the /api/manager/type path. get decodes one ManagerType with the
 * response's own parser, createMany posts a list and reads back a JSON string array through
 * mapper, and delete returns the raw body text.
 */
package com.prinetia.finfolio.endpoints

import com.fasterxml.jackson.core.type.TypeReference
import com.google.api.client.http.HttpRequestFactory
import com.prinetia.finfolio.models.ManagerType

class ManagerTypes(
    baseUri: String,
    apiKey: String,
    requestFactory: HttpRequestFactory
) : EndpointCollection(baseUri, apiKey, requestFactory) {

    val urlSlug = "/api/manager/type"

    fun get(managerTypeId: String): ManagerType {
        return get(urlSlug, managerTypeId).parseAs(ManagerType::class.java)
    }

    fun createMany(managerTypes: List<ManagerType>): List<String> {
        val json = createMany(urlSlug, managerTypes).parseAsString()
        return mapper.readValue(json, object : TypeReference<List<String>>() {})
    }

    fun delete(managerTypeId: String): String {
        return delete(urlSlug, managerTypeId).parseAsString()
    }

}
