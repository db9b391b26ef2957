/*
 * Asks the skip reporter whether a fetch is due and, only if so, starts the model pack fetch and
 * logs it.
 */
package com.rentavo.app

import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import unnamed.LogHolder

class AvatarModelPacksFetch(
    private val holder: DynamicFeatureModuleInitializer
) {
    suspend fun run() {
        val reporter = holder.fetchSkipReporter
        val shouldFetch = reporter.shouldFetch()
        if (shouldFetch) {
            (holder.modelFilesHolder as ModelPackLoaderImpl).fetch()
            // Logged after fetch returns, so an exception from fetch skips this line.
            LogHolder.logger.log("Avatar model packs fetch requested on resume")
        }
    }
}
