/*
 * Waits for the given job to finish, even by cancellation, then initializes the visemes feature
 * loader.
 */
package com.rentavo.app

import kotlinx.coroutines.Job

class VisemesLoadAfterJob(
    private val job: Job,
    private val holder: DynamicFeatureModuleInitializer
) {
    suspend fun run() {
        job.join()
        holder.visemesFeatureLoader.initialize()
    }
}
