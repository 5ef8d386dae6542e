/*
 * Checks that a refused call raises an exception whose message is the DeveloperMessage the server
 * sent, for missing records, a wrong API key and unknown trading ids.
 */
package com.prinetia.finfolio

import com.prinetia.finfolio.models.Blotter
import com.prinetia.finfolio.models.Transaction
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorResponsesTest : StandInTest() {

    private fun assertRefused(developerMessage: String, call: () -> Unit) =
        assertEquals(developerMessage, assertThrows<Exception>(call).message)

    @Test
    fun refusedCallsRaiseTheServersDeveloperMessage() {
        assertRefused("No record nope at /api/blotter") { api.Blotters.get("nope") }
        assertRefused("No record nope at /api/blotter") { api.Blotters.update(Blotter().apply { ID = "nope" }) }
        assertRefused("No record nope at /api/blotter") { api.Blotters.delete("nope") }

        // The server checks the api_key query value before any routing, so every call through this
        // client gets the 401 answer, whatever its path or body.
        val wrongKey = FinfolioAPIClient(baseUri, "wrong-key")
        assertRefused("Invalid API key") { wrongKey.Accounts.get("any") }
        assertRefused("Invalid API key") { wrongKey.Transactions.createMany(listOf(Transaction())) }
    }

    @Test
    fun refusedTradingCallsRaiseTheServersDeveloperMessage() {
        // Each trading call names its own kind of missing record rather than the generic "No
        // record ... at" text.
        assertRefused("No blotter nope") { api.BlockTrades.create("nope", "Equity", "custodian-1") }
        assertRefused("No order nope") { api.BlockTrades.sendOrder("nope", "trader-1") }
        assertRefused("No block trade nope") { api.BlockTrades.createAllocations(mutableListOf("nope")) }
        assertRefused("No block trade nope") { api.BlockTrades.sendAllocations("nope") }
        assertRefused("No transaction nope") { api.Transactions.approve(listOf("nope")) }
    }
}
