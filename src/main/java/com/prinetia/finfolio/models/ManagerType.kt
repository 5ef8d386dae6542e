/*
 * Maps one manager type lookup entry from JSON by field name, pairing a display value with a key
 * value.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class ManagerType : Entity {
    @Key
    override var ID: String? = null

    @Key
    var DisplayValue: String? = null

    @Key
    var KeyValue: String? = null

    @Key
    var DisplayType: Int? = null

    @Key
    var EditVersion: Int? = null

    @Key
    var SubType: String? = null

    /**
     * Spelled BlotterId, so it binds to that exact JSON key.
     */
    @Key
    var BlotterId: String? = null

    @Key
    var ImportTrackingID: String? = null
}
