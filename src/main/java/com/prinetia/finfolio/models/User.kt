/*
 * Holds a user's profile, folios, managers and roles as mutable fields that the Google HTTP
 * client's JSON mapping fills and reads through @Key, each under its own field name.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class User : Entity {
    @Key
    override var ID: String? = null

    @Key
    var Email: String? = null

    @Key
    var PhoneNumber: String? = null

    @Key
    var Name: String? = null

    @Key
    var PhotoID: String? = null

    /**
     * These lists start empty, so they hold no null until something assigns one.
     */
    @Key
    var Folios: List<Folio> = listOf()

    @Key
    var Managers: List<Manager> = listOf()

    @Key
    var Roles: List<Role> = listOf()
}
