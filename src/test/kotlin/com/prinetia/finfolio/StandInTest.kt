package com.prinetia.finfolio

import com.prinetia.finfolio.stubs.StandInServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance

/** Starts the stand-in server on a free port for the tests of one class, and a client for it. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class StandInTest {
    val apiKey = "test-key"
    val server = StandInServer(0, apiKey).apply { start() }
    val baseUri = "http://localhost:${server.port}"
    val api = FinfolioAPIClient(baseUri, apiKey)

    @AfterAll
    fun stopServer() = server.stop()
}
