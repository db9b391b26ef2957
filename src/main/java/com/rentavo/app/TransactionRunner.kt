/*
 * Calls block once and returns its result, with nothing else done around the call.
 */
package com.rentavo.app

suspend inline fun <T> runTransaction(crossinline block: suspend () -> T): T = block()
