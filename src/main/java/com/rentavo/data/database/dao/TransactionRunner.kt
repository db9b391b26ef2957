package com.rentavo.data.database.dao

/**
 * Runs the given suspending [block] and returns its result.
 */
object TransactionRunner {
    /**
     * Calls block directly in the caller's coroutine; its exceptions propagate unchanged.
     */
    suspend fun <T> run(block: suspend () -> T): T = block()
}
