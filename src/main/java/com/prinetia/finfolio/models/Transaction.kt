/*
 * Holds one transaction record as a flat set of properties, each bound by a google-api-client @Key
 * annotation to a JSON key of the same name, so the library's JSON handling can fill or read the
 * object field by field. The record carries its own trade, settlement and balance values, and also
 * copies of related account, security, model, custodian, transaction-code and import data, each
 * kept as separate prefixed properties. No method here validates or converts values. The one
 * behaviour is a helper that writes a symbol-based lookup object into SecurityID.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

/**
 * Implements Entity, whose contract is only seen here through the overridden ID property.
 */
class Transaction : Entity {
    /**
     * ID stays nullable with a null default, so a record built in code has no identifier until one
     * is assigned or read from a payload.
     */
    @Key("ID")
    override var ID: String? = null

    /**
     * IsReversed is the only non-null property and defaults to false, so a payload without this
     * key cannot be told apart from one that sends false.
     */
    @Key("IsReversed")
    var IsReversed: Boolean = false

    /**
     * All date properties are plain strings; this class does no date parsing or formatting, so
     * comparison or arithmetic on them is left to callers.
     */
    @Key("CostDate")
    var CostDate: String? = null

    @Key("ExDate")
    var ExDate: String? = null

    @Key("OriginalBasisDate")
    var OriginalBasisDate: String? = null

    @Key("PayDate")
    var PayDate: String? = null

    @Key("SettleDate")
    var SettleDate: String? = null

    @Key("StatementDate")
    var StatementDate: String? = null

    @Key("TradeDate")
    var TradeDate: String? = null

    /**
     * Money and quantity values from here through Units are strings, apart from Price, so their
     * text is kept as is and nothing here rounds or checks it.
     */
    @Key("AccruedInterest")
    var AccruedInterest: String? = null

    @Key("Amount")
    var Amount: String? = null

    @Key("Commission")
    var Commission: String? = null

    @Key("Cost")
    var Cost: String? = null

    @Key("DateDifference")
    var DateDifference: String? = null

    @Key("Decimal1")
    var Decimal1: String? = null

    @Key("ExchangeFee")
    var ExchangeFee: String? = null

    @Key("MiscellaneousFee")
    var MiscellaneousFee: String? = null

    @Key("OriginalBasis")
    var OriginalBasis: String? = null

    @Key("PendingShortUnitBalance")
    var PendingShortUnitBalance: String? = null

    @Key("PendingUnitBalance")
    var PendingUnitBalance: String? = null

    @Key("NoneShortUnitBalance")
    var NoneShortUnitBalance: String? = null

    @Key("NoneUnitBalance")
    var NoneUnitBalance: String? = null

    @Key("PercentDifference")
    var PercentDifference: String? = null

    /**
     * Price is the one numeric property, held as a nullable Double, so a missing key leaves it
     * null rather than zero.
     */
    @Key("Price")
    var Price: Double? = null

    @Key("ShortUnitBalance")
    var ShortUnitBalance: String? = null

    @Key("UnitBalance")
    var UnitBalance: String? = null

    @Key("Units")
    var Units: String? = null

    @Key("ContributionYear")
    var ContributionYear: String? = null

    @Key("MatchType")
    var MatchType: String? = null

    @Key("Sequence")
    var Sequence: String? = null

    @Key("Status")
    var Status: String? = null

    @Key("LegacyKey")
    var LegacyKey: String? = null

    @Key("OriginalCode")
    var OriginalCode: String? = null

    @Key("SubType")
    var SubType: String? = null

    @Key("CommissionType")
    var CommissionType: String? = null

    @Key("DeleteIfSweep")
    var DeleteIfSweep: String? = null

    @Key("ManagedType")
    var ManagedType: String? = null

    @Key("TriggerFlag")
    var TriggerFlag: String? = null

    @Key("WashType")
    var WashType: String? = null

    @Key("BlotterID")
    var BlotterID: String? = null

    @Key("CorporateActionID")
    var CorporateActionID: String? = null

    @Key("ImportTrackingID")
    var ImportTrackingID: String? = null

    @Key("MatchActivityID")
    var MatchActivityID: String? = null

    @Key("SourceActivityID")
    var SourceActivityID: String? = null

    @Key("BlockedTradeID")
    var BlockedTradeID: String? = null

    @Key("AllocatedBlockTradeID")
    var AllocatedBlockTradeID: String? = null

    @Key("AllocatedBlockBrokerAllocationID")
    var AllocatedBlockBrokerAllocationID: String? = null

    @Key("BrokerID")
    var BrokerID: String? = null

    @Key("OmnibusAccountID")
    var OmnibusAccountID: String? = null

    @Key("CloseAgainst")
    var CloseAgainst: String? = null

    @Key("Note")
    var Note: String? = null

    @Key("CreatedDate")
    var CreatedDate: String? = null

    /**
     * IsSubmitted is a string, unlike the Boolean IsReversed, so any yes/no reading of it must be
     * done by the caller.
     */
    @Key("IsSubmitted")
    var IsSubmitted: String? = null

    /**
     * The Account-prefixed properties are independent fields; nothing in this class keeps them in
     * step with AccountID.
     */
    @Key("AccountID")
    var AccountID: String? = null

    @Key("AccountFileAs")
    var AccountFileAs: String? = null

    @Key("AccountSubType")
    var AccountSubType: String? = null

    @Key("AccountName")
    var AccountName: String? = null

    @Key("AccountAccountNumber")
    var AccountAccountNumber: String? = null

    @Key("AccountLegacyKey")
    var AccountLegacyKey: String? = null

    @Key("AccountFolioNumber")
    var AccountFolioNumber: String? = null

    @Key("AccountInternalAccountNumber")
    var AccountInternalAccountNumber: String? = null

    @Key("AccountMasterAccountNumber")
    var AccountMasterAccountNumber: String? = null

    @Key("AccountTaxID")
    var AccountTaxID: String? = null

    @Key("AccountOpenDate")
    var AccountOpenDate: String? = null

    /**
     * The Security-prefixed group is likewise unlinked to SecurityID, which setSecurityBySymbol
     * may overwrite without touching these fields.
     */
    @Key("SecurityID")
    var SecurityID: String? = null

    @Key("SecurityFileAs")
    var SecurityFileAs: String? = null

    @Key("SecurityName")
    var SecurityName: String? = null

    @Key("SecuritySubType")
    var SecuritySubType: String? = null

    @Key("SecurityLegacyKey")
    var SecurityLegacyKey: String? = null

    @Key("SecuritySymbol")
    var SecuritySymbol: String? = null

    @Key("SecurityCUSIP")
    var SecurityCUSIP: String? = null

    @Key("SecurityISIN")
    var SecurityISIN: String? = null

    @Key("SecurityWebPage")
    var SecurityWebPage: String? = null

    @Key("SecurityUnitValueMultiplier")
    var SecurityUnitValueMultiplier: String? = null

    @Key("SecurityUnitMultiplier")
    var SecurityUnitMultiplier: String? = null

    @Key("SecurityUnitValue")
    var SecurityUnitValue: String? = null

    @Key("SecurityUnitPrecision")
    var SecurityUnitPrecision: String? = null

    @Key("SecurityPriceCode")
    var SecurityPriceCode: String? = null

    @Key("SecurityLocalCurrency")
    var SecurityLocalCurrency: String? = null

    @Key("ModelID")
    var ModelID: String? = null

    @Key("ModelName")
    var ModelName: String? = null

    @Key("CustodianID")
    var CustodianID: String? = null

    @Key("CustodianLookupKey")
    var CustodianLookupKey: String? = null

    @Key("CustodianName")
    var CustodianName: String? = null

    /**
     * The TCode-prefixed properties, including the TCodeCalc flags, are all held as strings with
     * no parsing here.
     */
    @Key("TCodeName")
    var TCodeName: String? = null

    @Key("TCodeOffset")
    var TCodeOffset: String? = null

    @Key("TCodeCalcUnitBalance")
    var TCodeCalcUnitBalance: String? = null

    @Key("TCodeCalcShortUnitBalance")
    var TCodeCalcShortUnitBalance: String? = null

    @Key("TCodeCalcPurchase")
    var TCodeCalcPurchase: String? = null

    @Key("TCodeCalcOverrideUnitBalance")
    var TCodeCalcOverrideUnitBalance: String? = null

    @Key("TCodeCalcOverrideShortUnitBalance")
    var TCodeCalcOverrideShortUnitBalance: String? = null

    @Key("TCodeCalcInvestedWithdrawn")
    var TCodeCalcInvestedWithdrawn: String? = null

    @Key("TCodeCalcActionsAndAdjustments")
    var TCodeCalcActionsAndAdjustments: String? = null

    @Key("TCodeCalcOpensLot")
    var TCodeCalcOpensLot: String? = null

    @Key("TCodeCalcClosesLot")
    var TCodeCalcClosesLot: String? = null

    /**
     * The Import-prefixed properties record import details as received and are not derived from
     * any other field.
     */
    @Key("ImportDate")
    var ImportDate: String? = null

    @Key("ImportTransformType")
    var ImportTransformType: String? = null

    @Key("ImportFileNameWithPath")
    var ImportFileNameWithPath: String? = null

    @Key("ImportFileName")
    var ImportFileName: String? = null

    @Key("ImportCustodianID")
    var ImportCustodianID: String? = null

    @Key("ImportCustodianLookupKey")
    var ImportCustodianLookupKey: String? = null

    @Key("ImportCustodianName")
    var ImportCustodianName: String? = null

    @Key("MutualFundFamilyID")
    var MutualFundFamilyID: String? = null

    @Key("MutualFundFamilyWebPage")
    var MutualFundFamilyWebPage: String? = null



    /**
     * Writes into SecurityID a JSON object text with a single Symbol key instead of an identifier,
     * for example the symbol ABC gives {"Symbol":"ABC"}. The symbol is placed between the quotes
     * exactly as given, and SecuritySymbol and the other Security fields stay unchanged.
     */
    fun setSecurityBySymbol(securitySymbol: String){
        this.SecurityID = "{\"Symbol\":\"$securitySymbol\"}"
    }

}
