package com.rentavo.data.gateway

import unnamed.ContentPreview
import unnamed.LoginData

class ScenarioPreviewsFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
    private val filter: String,
    private val pageNumber: UByte,
) : suspend (LoginData) -> List<ContentPreview> {
    /**
     * pageNumber, a UByte (0–255), is sent as the item limit; afterSortId is always 0.
     */
    override suspend fun invoke(creds: LoginData): List<ContentPreview> =
        gateway.store.listScenarios(
            creds.xToken, creds.userId, filter,
            maxNumberOfItems = pageNumber, afterSortId = 0,
        ).map { s -> ContentPreview(s.itemId, s.title, s.imageUrl) }
}
