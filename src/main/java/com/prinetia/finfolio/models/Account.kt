/*
 * Holds one account record as a data model that the HTTP client parses from and serializes to
 * JSON. Each @Key field without an explicit name maps to the JSON key spelled exactly like the
 * property, so renaming a property changes the wire key. Every scalar, dates and flags included,
 * is a nullable String, so values pass through with no client-side conversion or checks. A new
 * instance starts with all fields null.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Account: Entity {
    /**
     * Implements Entity's ID member, and like the other fields it maps to the JSON key "ID".
     */
    @Key override var ID: String? = null
    @Key var SubType: String? = null
    @Key var LegacyKey:String? = null
    @Key var ImportTrackingID: String? = null
    @Key var Footnote: String? = null
    @Key var Group1ID: String? = null
    @Key var Group2ID: String? = null
    @Key var Group3ID: String? = null
    @Key var Name: String? = null
    @Key var FileAs: String? = null
    @Key var ModelID: String? = null
    @Key var PayoutScheduleID: String? = null
    @Key var PrimaryContactID: String? = null
    @Key var FeeScheduleID: String? = null
    @Key var DebitAccountID: String? = null
    @Key var Index1ID: String? = null
    @Key var Index2ID: String? = null
    @Key var Index3ID: String? = null
    @Key var Index4ID: String? = null
    @Key var Index5ID: String? = null
    @Key var Index6ID: String? = null
    @Key var InvoiceOnly: String? = null
    @Key var ReportingCurrency: String? = null
    @Key var FolioNumber: String? = null
    @Key var QualifiedCorporation: String? = null
    @Key var InternalAccountNumber: String? = null
    @Key var MasterAccountNumber: String? = null
    @Key var TaxID: String? = null
    @Key var ManagedType: String? = null
    @Key var ClosingMethod: String? = null
    @Key var CustodianID: String? = null
    @Key var MarginPositionID: String? = null
    @Key var OpenDate: String? = null
    @Key var CloseDate: String? = null
    @Key var Margin: String? = null
    @Key var AccountStatusID: String? = null
    @Key var KeepInCash : String? = null
    @Key var Exclusion: String? = null
    @Key var ReinvestCapitalGains: String? = null
    @Key var ReinvestDividends: String? = null
    @Key var ReinvestInterest: String? = null
    @Key var ActivitiesHaveModels: String? = null
    /**
     * This percentage is a String too, so its format is whatever the server sends.
     */
    @Key var KeepInCashPct: String? = null
    @Key var TaxDeferred: String? = null
    @Key var InvestmentDiscretion: String? = null
    @Key var VotingAuthority: String? = null
    @Key var TaxLaw: String? = null
    @Key var SimpleValue: String? = null
    @Key var PendingSimpleValue: String? = null
    @Key var NoneSimpleValue: String? = null
    @Key var OmnibusAccountID: String? = null
    @Key var CreatedDate: String? = null
    @Key var BoxFolderID: String? = null
    @Key var UpdatedDate: String? = null
    @Key var SweepSecurityID: String? = null
    @Key var StrategyID: String? = null
    @Key var StrategyName: String? = null
    @Key var ModelFileAs: String? = null
    /**
     * Nested client objects are parsed into Client instances, and the field stays null when the
     * key is absent.
     */
    @Key var Clients: List<Client>? = null
}
