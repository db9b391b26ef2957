package com.rentavo.app.di

import unnamed.ExportMetadata
import unnamed.ModelSpecFactory

/**
 * Forwards the export metadata and the requested size to the bound [ModelSpecFactory].
 */
internal class ModelContractsResolver(
    private val factory: ModelSpecFactory,
) {
    /**
     * Each call goes back to the factory; this class keeps no result between calls.
     */
    operator fun invoke(receiver: ExportMetadata, expectedDim: Int) = factory.createModelSpecs(receiver, expectedDim)
}
