/*
 * Holds one block trade as a JSON-mapped record: its target, its filled results, its allocation
 * status, security and manager details copied alongside, and its nested orders. Each @Key field
 * matches a JSON key of the same name and case, and the scalar fields stay null when their key is
 * absent.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class BlockTrade : Entity {
    @Key override var ID: String? = null;
    @Key var FileAs: String? = null
    @Key var EditVersion: Int? = null;
    @Key var Date: String? = null;
    @Key var TradeType: String? = null;
    @Key var SecurityID: String? = null;
    @Key var TargetUnits: Double? = null;
    @Key var TargetType: Int? = null;
    @Key var TargetLimit: Double? = null;
    @Key var TargetAmount: Double? = null;
    @Key var FilledUnits: Double? = null;
    @Key var FilledAveragePrice: Double? = null;
    @Key var FilledAmount: Double? = null;
    @Key var CommissionAmount: Double? = null;
    @Key var ManagerID: String? = null;
    @Key var BlotterID: String? = null;
    @Key var AllocationID: Int? = null;
    @Key var AllocationStatus: Int? = null;
    @Key var AllocationRejectReason: Int? = null;
    @Key var AllocationNote: String? = null;
    @Key var SecuritySubType: String? = null;
    @Key var SecurityFileAs: String? = null;
    @Key var SecurityName: String? = null;
    @Key var SecuritySymbol: String? = null;
    @Key var SecurityCUSIP: String? = null;
    @Key var SecurityEffectiveDate: String? = null;
    @Key var SecurityClosePrice: Double? = null;
    @Key var SecurityWebPage: String? = null;
    @Key var ManagerName: String? = null;
    /**
     * Starts as an empty list rather than null, so a record parsed without an Orders key still
     * yields an empty list.
     */
    @Key var Orders: List<Order>? = emptyList();
}
