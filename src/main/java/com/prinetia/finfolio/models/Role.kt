/*
 * Maps a role's ID and SubType from JSON, and unlike the other models here it does not implement
 * Entity.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Role {

    @Key var ID: String? = null
    @Key var SubType: String? = null

}
