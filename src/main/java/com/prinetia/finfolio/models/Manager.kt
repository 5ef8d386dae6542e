/*
 * Holds one manager record mapped to and from JSON by the Google HTTP client, where each @Key
 * field binds to the JSON key spelled exactly like its name. Linked addresses, phones, groups,
 * region, branch, territory and manager type are carried only as string IDs, while Folios holds
 * nested Folio objects. Every field starts null, so a key missing from the payload leaves its
 * field null.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

/**
 * Implements Entity by overriding its ID property, so code that works with Entity can read a
 * manager's ID.
 */
class Manager : Entity {
    @Key
    override var ID: String? = null

    @Key
    var SubType: String? = null
    @Key
    var LegacyKey: String? = null
    @Key
    var BlotterID: String? = null
    @Key
    var ImportTrackingID: String? = null
    @Key
    var Footnote: String? = null

    @Key
    var Group1ID: String? = null
    @Key
    var Group2ID: String? = null
    @Key
    var Group3ID: String? = null

    @Key
    var Name: String? = null
    @Key
    var FileAs: String? = null
    @Key
    var RepCode: String? = null
    @Key
    var Title: String? = null
    @Key
    var First: String? = null
    @Key
    var Middle: String? = null
    @Key
    var Last: String? = null
    @Key
    var Suffix: String? = null
    @Key
    var Company: String? = null
    @Key
    var JobTitle: String? = null

    /**
     * This date, CreatedDate and UpdatedDate are kept as the raw JSON text, and nothing in this
     * class parses them.
     */
    @Key
    var BirthDate: String? = null

    @Key
    var FederalTaxID: String? = null
    @Key
    var StateTaxID: String? = null
    @Key
    var WebPage: String? = null
    @Key
    var EMail: String? = null

    /**
     * The address and phone fields below hold IDs of separate records, not the addresses or
     * numbers themselves.
     */
    @Key
    var AddressHomeID: String? = null
    @Key
    var AddressBusinessID: String? = null
    @Key
    var AddressOtherID: String? = null
    @Key
    var AddressMailingID: String? = null
    @Key
    var AddressMainID: String? = null

    @Key
    var PhoneAssistantID: String? = null
    @Key
    var PhoneBusinessID: String? = null
    @Key
    var PhoneBusiness2ID: String? = null
    @Key
    var PhoneBusinessFaxID: String? = null
    @Key
    var PhoneCallbackID: String? = null
    @Key
    var PhoneCarID: String? = null
    @Key
    var PhoneCompanyID: String? = null
    @Key
    var PhoneHomeID: String? = null
    @Key
    var PhoneHome2ID: String? = null
    @Key
    var PhoneHomeFaxID: String? = null
    @Key
    var PhoneIsdnID: String? = null
    @Key
    var PhoneMobileID: String? = null
    @Key
    var PhoneOtherID: String? = null
    @Key
    var PhoneOtherFaxID: String? = null
    @Key
    var PhonePagerID: String? = null
    @Key
    var PhonePrimaryID: String? = null
    @Key
    var PhoneRadioID: String? = null
    @Key
    var PhoneTelexID: String? = null
    @Key
    var PhoneTTYID: String? = null
    @Key
    var PhoneMain1ID: String? = null
    @Key
    var PhoneMain2ID: String? = null
    @Key
    var PhoneMain3ID: String? = null
    @Key
    var PhoneMain4ID: String? = null
    @Key
    var ManagerTypeID: String? = null
    @Key
    var RegionID: String? = null
    @Key
    var BranchID: String? = null
    @Key
    var TerritoryID: String? = null

    /**
     * Nullable, so a payload without this key can be told apart from an explicit false, and
     * CanWrite and CanDelete work the same way.
     */
    @Key
    var GrantOwner: Boolean? = null

    @Key
    var CreatedDate: String? = null

    @Key
    var PhotoID: String? = null
    @Key
    var UpdatedDate: String? = null

    @Key
    var CanWrite: Boolean? = null

    @Key
    var CanDelete: Boolean? = null

    @Key
    var DisplayType: Int? = null

    @Key
    var ManagerRoleName: String? = null

    /**
     * Parsed as nested Folio objects rather than IDs, and null when the key is absent.
     */
    @Key
    var Folios: List<Folio>? = null

}
