package com.rentavo.app

import androidx.room.withTransaction
import com.android.installreferrer.api.InstallReferrerStateListener
import com.rentavo.data.database.RentavoDatabase
import kotlinx.coroutines.launch
import unnamed.InstallReferrerInitializer

/**
 * Install referrer listener; when created with a [RentavoDatabase] it runs database transactions instead.
 */
class InstallReferrerListener private constructor(
    val source: Any,
) : InstallReferrerStateListener {
    constructor(database: RentavoDatabase) : this(source = database as Any)

    constructor(app: InstallReferrerInitializer) : this(source = app as Any)

    /**
     * Works only for an instance built with a RentavoDatabase; on any other source the cast throws
     * ClassCastException.
     */
    suspend fun <R> runInTransaction(block: suspend () -> R): R =
        (source as RentavoDatabase).withTransaction { block() }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Works only for an instance built with an InstallReferrerInitializer; otherwise the cast throws. Work is
        // moved onto the app scope.
        val app = source as InstallReferrerInitializer
        app.scope.launch {
            handleSetupFinished(responseCode, this@InstallReferrerListener, app)
        }
    }
}
