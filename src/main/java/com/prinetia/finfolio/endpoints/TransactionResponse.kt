/*
 * Receives the transactions key as strings; empty when absent.
 */
package com.prinetia.finfolio.endpoints

import com.google.api.client.util.Key

class TransactionResponse {
    @Key
    var transactions: List<String> = listOf()
}
