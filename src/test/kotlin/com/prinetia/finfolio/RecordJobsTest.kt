/*
 * Runs create, read, update and delete for each record kind through the client, against the
 * in-memory server that StandInTest starts once per class. Reads check that nested lists and
 * optional fields come back as they were sent. Every test ends by deleting a record and expecting
 * get to throw.
 */
package com.prinetia.finfolio

import com.prinetia.finfolio.models.Account
import com.prinetia.finfolio.models.Blotter
import com.prinetia.finfolio.models.Client
import com.prinetia.finfolio.models.Folio
import com.prinetia.finfolio.models.Manager
import com.prinetia.finfolio.models.ManagerType
import com.prinetia.finfolio.models.Role
import com.prinetia.finfolio.models.Transaction
import com.prinetia.finfolio.models.User
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RecordJobsTest : StandInTest() {

    @Test
    fun accounts() {
        val owner = Client().apply { ID = "c1"; Name = "Ann Smith" }
        val ids = api.Accounts.createMany(mutableListOf(
            Account().apply { Name = "Smith IRA"; Clients = listOf(owner) }, Account().apply { Name = "Smith Joint" }))
        // The server gives each record in a batch its own random UUID, so two records must yield
        // two distinct ids.
        assertEquals(2, ids.toSet().size)

        val account = api.Accounts.get(ids[0])
        assertEquals("Smith IRA", account.Name)
        assertEquals(listOf("Ann Smith"), account.Clients!!.map { it.Name })

        account.Name = "Smith Roth IRA"
        assertEquals(ids[0], api.Accounts.update(account).ID)
        assertEquals("Smith Roth IRA", api.Accounts.get(ids[0]).Name)
        // Renaming the first account must leave the second untouched, since each id has its own
        // stored record.
        assertEquals("Smith Joint", api.Accounts.get(ids[1]).Name)

        assertEquals(ids[0], api.Accounts.delete(ids[0]))
        // Once deleted, the id gets a 404 answer from the server, which the client raises as an
        // exception.
        assertThrows<Exception> { api.Accounts.get(ids[0]) }
    }

    @Test
    fun clients() {
        val client = api.Clients.create(Client().apply { First = "Ann"; Last = "Smith" })
        assertEquals("Smith", api.Clients.get(client.ID!!).Last)

        client.Last = "Jones"
        api.Clients.update(client)
        assertEquals("Jones", api.Clients.get(client.ID!!).Last)

        assertEquals(client.ID, api.Clients.delete(client.ID!!))
        assertThrows<Exception> { api.Clients.get(client.ID!!) }
    }

    @Test
    fun blottersThroughABaseAddressWithATrailingSlash() {
        // A base address ending in "/" must still reach the same routes, and the server trims a
        // trailing slash from the path.
        val blotters = FinfolioAPIClient("$baseUri/", apiKey).Blotters
        val ids = blotters.createMany(mutableListOf(
            Blotter().apply { Name = "Morning"; IsArchived = false }, Blotter().apply { Name = "Evening" }))
        val blotter = blotters.get(ids[0])
        assertEquals("Morning", blotter.Name)
        assertEquals(false, blotter.IsArchived)

        blotter.IsArchived = true
        blotters.update(blotter)
        assertEquals(true, blotters.get(ids[0]).IsArchived)

        assertEquals(ids[1], blotters.delete(ids[1]))
        assertThrows<Exception> { blotters.get(ids[1]) }
    }

    @Test
    fun managers() {
        val folio = Folio().apply { ID = "f1"; Name = "Growth" }
        val ids = api.Managers.createMany(listOf(Manager().apply { Name = "Lee"; Folios = listOf(folio) }))
        val manager = api.Managers.get(ids[0])
        assertEquals(listOf("Growth"), manager.Folios!!.map { it.Name })

        manager.Name = "Lee Park"
        // Manager update is expected to answer with a list holding the id. The server answers with
        // a list only when a PUT names its record by the body's ID rather than by the path.
        assertEquals(ids, api.Managers.update(manager))
        assertEquals("Lee Park", api.Managers.get(ids[0]).Name)

        assertEquals(ids[0], api.Managers.delete(ids[0]))
        assertThrows<Exception> { api.Managers.get(ids[0]) }
    }

    @Test
    fun managerTypes() {
        val ids = api.ManagerTypes.createMany(listOf(
            ManagerType().apply { DisplayValue = "Advisor"; DisplayType = 1 }, ManagerType().apply { DisplayValue = "Broker" }))
        val managerType = api.ManagerTypes.get(ids[0])
        assertEquals("Advisor", managerType.DisplayValue)
        assertEquals(1, managerType.DisplayType)

        // The delete answer is compared with the id inside JSON quotes, as the server writes a
        // bare string body.
        assertEquals("\"${ids[1]}\"", api.ManagerTypes.delete(ids[1]))
        assertThrows<Exception> { api.ManagerTypes.get(ids[1]) }
    }

    @Test
    fun users() {
        val user = api.Users.create(User().apply {
            Name = "Kim"
            Folios = listOf(Folio().apply { Name = "Income" })
            Managers = listOf(Manager().apply { Name = "Lee" })
            Roles = listOf(Role().apply { SubType = "Admin" })
        })
        val read = api.Users.get(user.ID!!)
        // Folios, Managers and Roles are mapped without !!, so on User they are non-null lists.
        assertEquals(listOf("Income"), read.Folios.map { it.Name })
        assertEquals(listOf("Lee"), read.Managers.map { it.Name })
        assertEquals(listOf("Admin"), read.Roles.map { it.SubType })

        user.Email = "kim@example.com"
        api.Users.update(user)
        assertEquals("kim@example.com", api.Users.get(user.ID!!).Email)

        assertEquals(user.ID, api.Users.delete(user.ID!!))
        assertThrows<Exception> { api.Users.get(user.ID!!) }
    }

    @Test
    fun transactionsWithASecurityChosenBySymbol() {
        val byId = Transaction().apply { SecurityID = "s-9"; Units = "5"; Price = 12.5 }
        val bySymbol = List(2) { Transaction().apply { setSecurityBySymbol("AAPL") } }
        val ids = api.Transactions.createMany(listOf(byId) + bySymbol)
        val read = ids.map { api.Transactions.get(it) }
        assertEquals("s-9", read[0].SecurityID)
        // The server fills SecuritySymbol only when SecurityID holds a JSON object with a Symbol,
        // so a transaction given a plain id keeps no symbol.
        assertNull(read[0].SecuritySymbol)
        assertEquals(12.5, read[0].Price)
        assertEquals(listOf("AAPL", "AAPL"), read.drop(1).map { it.SecuritySymbol })
        // Both AAPL transactions resolve to one security id, since the server keeps one id per
        // symbol and reuses it. That id is a new one, not s-9.
        assertEquals(read[1].SecurityID, read[2].SecurityID)
        assertNotEquals("s-9", read[1].SecurityID)

        read[0].Units = "7"
        assertEquals(ids[0], api.Transactions.update(read[0]).ID)
        assertEquals("7", api.Transactions.get(ids[0]).Units)

        assertEquals(ids[0], api.Transactions.delete(ids[0]))
        assertThrows<Exception> { api.Transactions.get(ids[0]) }
    }
}
