/*
 * Holds one allocation record that the Google HTTP client's @Key mapping fills from JSON and
 * writes back to it. Each JSON key has exactly the same spelling and case as its field, and a
 * missing key leaves its field null.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Allocation : Entity {
    @Key override var ID: String? = null;
    @Key var SubType: String? = null;
    @Key var AccountID: String? = null;
    @Key var Units: Double? = null;
    @Key var Price: Double? = null;
    @Key var Amount: Double? = null;
    /**
     * Kept as the raw payload string; no date parsing happens here.
     */
    @Key var TradeDate: String? = null;
    @Key var Status: Int? = null;
    @Key var Note: String? = null;
    @Key var Commission: Double? = null;
    @Key var BrokerID: String? = null;
    @Key var OmnibusAccountID: String? = null;
    @Key var ModelID: String? = null;
    @Key var CustodianID: String? = null;
    @Key var MatchActivityID: String? = null;
}
