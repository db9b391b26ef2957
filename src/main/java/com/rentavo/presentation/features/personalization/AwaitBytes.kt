/*
 * Suspends until the download completes and returns its bytes, rethrowing the download's failure
 * if it failed.
 */
package com.rentavo.presentation.features.personalization

import kotlinx.coroutines.Deferred

internal suspend fun awaitBytes(download: Deferred<ByteArray>): ByteArray = download.await()
