/*
 * Supplies the pay table, loading it on first demand and caching it in memory. Loading waits for a
 * token from the JWT manager, fetches the table over the network with it, and saves the response
 * as JSON to storage. If there is no token or the fetch yields nothing, the stored JSON is parsed
 * instead.
 */
package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs.PayTableResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs.toPayTable
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DefaultPayTableProvider(
    private val jwtManager: EnterpriseJwtManager,
    private val blurbsService: BlurbsService,
    private val dataStorageManager: DataStorageManager,
): PayTableProvider
{
    private val gson: Gson by lazy {
        Gson()
    }

    // Stays null until a load yields a response, so a failed load is retried on the next
    // getPayTable call.
    private var payTable: PayTable? = null

    override suspend fun getPayTable(): PayTable? {
        if(payTable == null)
        {
            loadPayTable()
        }
        return payTable
    }

    private suspend fun loadPayTable() {
        // Suspends until the registered callback delivers a token, which may be null.
        val jwt = suspendCoroutine { continuation ->
            jwtManager.getInstance().registerReceiveJWTCallback {
                continuation.resume(it)
            }
        }
        // Fetch from the network when a token is available, otherwise fall back to the stored copy
        val response = jwt?.let {
            blurbsService.getPayTable("Bearer $it").getValue()
        }?.apply {
            val convert = gson.toJson(this)
            dataStorageManager.saveProgressiveParlayPayTable(convert)
        } ?: run {
            try {
                gson.fromJson(
                    dataStorageManager.getProgressiveParlayPayTable(),
                    PayTableResponse::class.java
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        response?.let {
            payTable = it.toPayTable()
        }
    }
}
