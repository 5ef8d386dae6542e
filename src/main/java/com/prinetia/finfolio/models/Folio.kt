/*
 * Holds a folio's JSON-mapped fields. It has an ID but does not implement Entity, so code typed
 * against Entity cannot accept it.
 */
package com.prinetia.finfolio.models

import com.google.api.client.util.Key

class Folio {
    @Key var ID: String? = null;
    @Key var ManagerTypeID: String? = null;
    @Key var ManagerTypeName: String? = null;
    @Key var ManagerTypeKey: String? = null;
    @Key var SubType: String? = null;
    @Key var Name: String? = null;
    @Key var FileAs: String? = null;
}
