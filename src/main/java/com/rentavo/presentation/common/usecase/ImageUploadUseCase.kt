/*
 * Copies the image behind a content Uri into a file and uploads that file through the data
 * gateway.
 */
package com.rentavo.presentation.common.usecase

import android.net.Uri
import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.presentation.UriFileCopier
import com.rentavo.presentation.getFileByUri
import unnamed.DataGateway

class ImageUploadUseCase(
    val uploader: DataGateway,
    val fileFactory: UriFileCopier
) {
    suspend fun uploadImage(uri: Uri) {
        val file = fileFactory.getFileByUri(uri = uri)
            ?: error("Failed creating file from uri = $uri")
        (uploader as LanguageGateway).uploadImage(file)
    }
}
