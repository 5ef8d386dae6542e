/*
 * Subtype record built from its SubType code; toString yields Name, which is empty until set.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class AccountSubtype(SubType: String) {
    @Key var SubType: String? = SubType
    @Key var Name: String = ""
    @Key var IsTaxable: Boolean? = null

    override fun toString(): String = Name
}
