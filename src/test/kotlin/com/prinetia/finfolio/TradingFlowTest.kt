/*
 * Drives the block-trade workflow against the in-memory server. A helper files three AAPL trades
 * on a fresh blotter and groups them into block trades. Each test then checks one stage: reading
 * and editing a block trade, sending its order, creating and sending allocations, or approving the
 * trades.
 */
package com.prinetia.finfolio

import com.prinetia.finfolio.models.BlockTrade
import com.prinetia.finfolio.models.Blotter
import com.prinetia.finfolio.models.Transaction
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TradingFlowTest : StandInTest() {

    /**
     * Set by blockTradesFromABlotter, so a test must call that helper before reading it.
     */
    private lateinit var transactionIds: List<String>

    /** A blotter holding two AAPL buys, of 10 and 5 units, and one AAPL sell of 3, made into block trades. */
    private fun blockTradesFromABlotter(): Map<String?, BlockTrade> {
        val blotterId = api.Blotters.createMany(mutableListOf(Blotter().apply { Name = "Desk" }))[0]
        fun trade(side: String, units: String, account: String) = Transaction().apply {
            BlotterID = blotterId; SubType = side; Units = units; AccountID = account; setSecurityBySymbol("AAPL")
        }
        transactionIds = api.Transactions.createMany(listOf(trade("BUY", "10", "a1"), trade("BUY", "5", "a2"), trade("SELL", "3", "a1")))
        return api.BlockTrades.create(blotterId, "Equity", "custodian-1").associateBy { it.TradeType }
    }

    @Test
    fun blockTrades() {
        val created = blockTradesFromABlotter()
        assertEquals(setOf("BUY", "SELL"), created.keys)
        // The two buys sum to 10 + 5 = 15 units, while the lone sell stays at 3.
        assertEquals(15.0, created.getValue("BUY").TargetUnits)
        assertEquals(3.0, created.getValue("SELL").TargetUnits)
        assertEquals("AAPL", created.getValue("SELL").SecuritySymbol)

        val buy = api.BlockTrades.get(created.getValue("BUY").ID!!)
        assertEquals("BUY", buy.TradeType)
        assertEquals(listOf(15.0), buy.Orders!!.map { it.TargetUnits })

        buy.TargetLimit = 180.0
        api.BlockTrades.update(buy)
        assertEquals(180.0, api.BlockTrades.get(buy.ID!!).TargetLimit)

        assertEquals(buy.ID, api.BlockTrades.delete(buy.ID!!))
        assertThrows<Exception> { api.BlockTrades.get(buy.ID!!) }
    }

    @Test
    fun sendOrder() {
        val buy = blockTradesFromABlotter().getValue("BUY")
        val orderId = api.BlockTrades.get(buy.ID!!).Orders!![0].ID!!
        assertEquals("Order $orderId sent for trader-1", api.BlockTrades.sendOrder(orderId, "trader-1"))

        val order = api.BlockTrades.get(buy.ID!!).Orders!![0]
        assertNotNull(order.PlacedDate)
        assertEquals(0, order.LastFixStatus)
    }

    @Test
    fun allocations() {
        val created = blockTradesFromABlotter()
        val ids = api.BlockTrades.createAllocations(created.values.map { it.ID!! }.toMutableList())
        // One allocation is made per transaction in a block trade: two for BUY and one for SELL,
        // three in all.
        assertEquals(3, ids.toSet().size)

        val allocations = api.BlockTrades.get(created.getValue("BUY").ID!!).Orders!![0].Allocations
        assertEquals(listOf("a1" to 10.0, "a2" to 5.0), allocations.map { it.AccountID to it.Units })
        // BUY's allocations come first because the map keeps the order of the block trades. These
        // are grouped in the order their first transaction was created, and the first trade is a
        // buy.
        assertEquals(ids.take(2), allocations.map { it.ID })

        api.BlockTrades.sendAllocations(created.getValue("SELL").ID!!)
        assertEquals(1, api.BlockTrades.get(created.getValue("SELL").ID!!).AllocationStatus)
    }

    @Test
    fun approval() {
        // Only the helper's side effect on transactionIds is needed here.
        blockTradesFromABlotter()
        // All three ids, both buys and the sell, are approved in one call.
        assertEquals("3 transactions approved", api.Transactions.approve(transactionIds))
        assertEquals(listOf("Approved", "Approved", "Approved"), transactionIds.map { api.Transactions.get(it).Status })
    }
}
