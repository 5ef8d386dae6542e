/*
 * Holds a blotter's JSON-mapped fields. Because @Key uses each field's name as its key,
 * custodianKey and oneTradePerCustodian are read from lower-camel keys.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Blotter : Entity {
    @Key override var ID: String? = null;
    @Key var Name: String? = null;
    @Key var Description: String? = null;
    @Key var IsArchived: Boolean? = null;
    @Key var BlotterType: String? = null;
    @Key var custodianKey: String? = null;
    @Key var oneTradePerCustodian: String? = null;
}
