/*
 * Holds one client record mapped to and from JSON through @Key. It covers identity, name parts,
 * references by ID to model, payout, fee and debit-account records, tax details and contact data,
 * and any field whose key is absent stays null.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Client : Entity {
    @Key override var ID: String? = null
    @Key var LegacyKey: String? = null
    @Key var ImportTrackingID: String? = null
    @Key var Footnote: String? = null
    @Key var Name: String? = null
    @Key var FileAs: String? = null
    @Key var ModelID: String? = null
    @Key var PayoutScheduleID: String? = null
    @Key var FeeScheduleID: String? = null
    @Key var DebitAccountID: String? = null
    @Key var Title: String? = null
    @Key var First: String? = null
    @Key var Middle: String? = null
    @Key var Last: String? = null
    @Key var Suffix: String? = null
    @Key var ClosingMethod: String? = null
    @Key var ClientTypeID: String? = null
    @Key var ClientStatusID: String? = null
    @Key var Company: String? = null
    @Key var JobTitle: String? = null
    @Key var BirthDate: String? = null
    @Key var Source: String? = null
    @Key var FederalTaxID: String? = null
    @Key var StateTaxID: String? = null
    /**
     * Income is a string rather than a number, so any arithmetic needs the caller to parse it
     * first.
     */
    @Key var Income: String? = null
    @Key var TaxBracket: String? = null
    @Key var WebPage: String? = null
    @Key var EMail: String? = null
    @Key var BoxFolderID: String? = null
    /**
     * Kept as the raw payload string, as BirthDate is; no date type is applied.
     */
    @Key var UpdatedDate: String? = null
}
