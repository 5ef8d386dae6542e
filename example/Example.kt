/*
 * Walks a client through a running server in three stages. It creates two accounts, then reads,
 * renames and deletes the first. It records an AAPL buy for the second account and reads it back.
 * Last, it files a BUY and a SELL of MSFT on a new blotter, turns the blotter into block trades,
 * sends one order and the allocations, and approves both trades. Each step feeds ids from the one
 * before, so the order of calls matters.
 */
package com.prinetia.finfolio.example

import com.prinetia.finfolio.FinfolioAPIClient
import com.prinetia.finfolio.models.Account
import com.prinetia.finfolio.models.Blotter
import com.prinetia.finfolio.models.Transaction

/** Uses the API client against a running server: arguments are its base address and the API key. */
fun main(args: Array<String>) {
    val api = FinfolioAPIClient(args[0], args[1])

    val accountIds = api.Accounts.createMany(mutableListOf(
        Account().apply { Name = "Smith IRA"; SubType = "IRA" },
        Account().apply { Name = "Smith Joint"; SubType = "Joint" }))
    println("Created accounts: $accountIds")
    val account = api.Accounts.get(accountIds.first())
    println("Read back account ${account.ID}: ${account.Name} (${account.SubType})")
    account.Name = "Smith Roth IRA"
    println("Updated account ${api.Accounts.update(account).ID}: ${api.Accounts.get(account.ID!!).Name}")
    // Only the first account is deleted, so the later transactions can still name
    // accountIds.last().
    println("Deleted account ${api.Accounts.delete(account.ID!!)}")

    val transaction = Transaction().apply { AccountID = accountIds.last(); SubType = "BUY"; Units = "10" }
    transaction.setSecurityBySymbol("AAPL")
    val transactionId = api.Transactions.createMany(listOf(transaction)).first()
    val stored = api.Transactions.get(transactionId)
    println("Read back transaction $transactionId: ${stored.SubType} ${stored.Units} of ${stored.SecuritySymbol} (security ${stored.SecurityID})")

    val blotterId = api.Blotters.createMany(mutableListOf(Blotter().apply { Name = "Morning desk" })).first()
    val trades = listOf("BUY" to "100", "SELL" to "40").map { (side, units) ->
        Transaction().apply { BlotterID = blotterId; AccountID = accountIds.last(); SubType = side; Units = units; setSecurityBySymbol("MSFT") }
    }
    val tradeIds = api.Transactions.createMany(trades)
    val blockTrades = api.BlockTrades.create(blotterId, "Equity", "custodian-1")
    blockTrades.forEach { println("Block trade ${it.ID}: ${it.TradeType} ${it.TargetUnits} of ${it.SecuritySymbol}") }
    // Re-reads the block trade to reach its orders, because the in-memory server in this document
    // leaves Orders out of the create answer.
    val order = api.BlockTrades.get(blockTrades.first().ID!!).Orders!!.first()
    println(api.BlockTrades.sendOrder(order.ID!!, "desk-1"))
    println("Allocations: ${api.BlockTrades.createAllocations(blockTrades.map { it.ID!! }.toMutableList())}")
    println(api.BlockTrades.sendAllocations(blockTrades.first().ID!!))
    println(api.Transactions.approve(tradeIds))
}
