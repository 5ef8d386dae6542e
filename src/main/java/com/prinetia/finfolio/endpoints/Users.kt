/*
 * Wraps the user REST resource by calling the inherited request helpers with the /api/user slug
 * and parsing each response.
 */
package com.prinetia.finfolio.endpoints

import com.google.api.client.http.HttpRequestFactory
import com.prinetia.finfolio.models.User

class Users(baseUri: String, apiKey: String, requestFactory: HttpRequestFactory): EndpointCollection(baseUri, apiKey, requestFactory) {
    private val urlSlug = "/api/user"

    fun get(userId: String): User {
        return get(urlSlug, userId).parseAs(User::class.java)
    }

    fun create(user: User) = user.apply {
        // Create and update both return the passed user after setting its ID from the response
        // body.
        ID = create(urlSlug, this).parseAs(String::class.java)
    }

    fun update(user: User) = user.apply {
        ID = update(urlSlug, this).parseAs(String::class.java)
    }

    fun delete(userId: String): String {
        return delete(urlSlug, userId).parseAs(String::class.java)
    }

}
