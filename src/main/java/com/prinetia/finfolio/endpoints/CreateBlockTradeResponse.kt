/*
 * Holds a block trade response read from JSON through the google-http-client @Key mapping. Every
 * property is nullable and starts as null, so a key missing from the response leaves its property
 * null.
 */
package com.prinetia.finfolio.endpoints

import com.google.api.client.util.Key

class CreateBlockTradeResponse {
    @Key
    var ID: String? = null

    @Key
    var FileAs: String? = null

    @Key
    var EditVersion: Int? = null

    @Key
    var SubType: String? = null

    @Key
    var Date: String? = null

    @Key
    var TradeType: Int? = null

    @Key
    var SecurityID: String? = null

    @Key
    var SecuritySymbol: String? = null

    @Key
    var SecurityCUSIP: String? = null

    @Key
    var TargetUnits: Double? = null

    @Key
    var TargetType: Int? = null

    @Key
    var TargetLimit: Double? = null

    @Key
    var TargetAmount: Double? = null

}
