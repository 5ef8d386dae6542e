/*
 * Maps one order record from JSON through @Key fields, with broker, target, commission and FIX
 * status details as scalar values and its allocations as nested Allocation objects.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Order : Entity {
    @Key override var ID: String? = null
    @Key var BrokerID: String? = null
    @Key var TargetPercent: Double? = null
    @Key var TargetType: Int? = null
    @Key var TargetLimit: Double? = null
    @Key var TargetUnits: Double? = null

    @Key var BlockStatus: Int? = null
    @Key var CommissionType: Int? = null
    @Key var CommissionAmount: Double? = null
    @Key var CreatedDate: String? = null

    @Key var PlacedDate: String? = null
    @Key var TimeInForce: Int? = null
    @Key var LastFixStatus: Int? = null
    @Key var LastFixUpdate: String? = null
    @Key var ClientOrderIDSuffix: String? = null

    @Key var FixNote: String? = null
    @Key var ClientOrderID: Int? = null
    @Key var BrokerStrategyID: String? = null
    /**
     * Starts as an empty list rather than null, so an order parsed without this key still reports
     * no allocations.
     */
    @Key var Allocations: List<Allocation> = listOf()

}
