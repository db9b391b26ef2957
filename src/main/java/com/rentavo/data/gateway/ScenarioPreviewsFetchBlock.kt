package com.rentavo.data.gateway

import unnamed.ContentPreview
import unnamed.LoginData

class ScenarioPreviewsFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
    private val filter: String,
    private val pageNumber: UByte,
) : suspend (LoginData) -> List<ContentPreview> {
    /**
     * pageNumber, a UByte (0–255), is sent as the batch size; the batch offset is always 0.
     */
    override suspend fun invoke(creds: LoginData): List<ContentPreview> =
        gateway.store.listScenarios(
            creds.xToken, creds.userId, filter,
            batchSize = pageNumber.toInt(), batchOffset = 0,
        ).map { s -> ContentPreview(itemId = s.itemId, imageUrl = s.imageUrl, title = s.title) }
}
