/*
 * Runs a suspending block inside a Room database transaction and returns the block's result.
 */
package com.rentavo.app.di

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class TransactionRunnerImpl(private val database: RoomDatabase) {
    suspend fun <T> run(block: suspend () -> T): T = database.withTransaction { block() }
}
