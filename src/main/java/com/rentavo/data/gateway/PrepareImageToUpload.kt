/*
 * Turns an image file into a multipart upload part: it decodes the file, rotates it using the EXIF
 * orientation, scales it so its longer side is 1000 px, and re-encodes it as JPEG at quality 50.
 * If the file cannot be decoded, the function logs a warning and returns null. If the EXIF data
 * cannot be read, the unrotated bitmap is used.
 */
package com.rentavo.data.gateway

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import androidx.core.graphics.scale
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ImageRotator
import unnamed.LogHolder

internal suspend fun prepareImageToUpload(file: File, imageRotator: ImageRotator): MultipartBody.Part? {
    val mediaTypeJpg = "image/jpeg"
    val originalBitmap = BitmapFactory.decodeFile(file.path)
    if (originalBitmap == null) {
        LogHolder.warn("Cannot decode image file ${file.path}")
        return null
    }

    // An IOException while reading EXIF only skips the rotation; the upload still goes ahead with
    // the bitmap as decoded.
    val rotatedBitmap = try {
        val exifInterface = ExifInterface(file.path)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        imageRotator.rotate(originalBitmap, orientation)
    } catch (e: IOException) {
        originalBitmap
    }

    val maxScreenDimension = 1000.0f
    val aspectRatio = rotatedBitmap.width.toFloat() / rotatedBitmap.height.toFloat()

    // The longer side becomes 1000 px. For example, 4000x3000 gives aspect 1.333, so 1000x750, and
    // 3000x4000 gives 0.75, so 750x1000. A square falls into the else branch and becomes
    // 1000x1000. Images smaller than this are enlarged.
    val (width, height) = if (rotatedBitmap.width > rotatedBitmap.height) {
        maxScreenDimension.toInt() to (maxScreenDimension / aspectRatio).toInt()
    } else {
        (maxScreenDimension * aspectRatio).toInt() to maxScreenDimension.toInt()
    }

    val resizedBitmap = rotatedBitmap.scale(width, height)

    // The byte array is taken before `use` closes the stream.
    val compressedBitmapByteArray = ByteArrayOutputStream().use { stream ->
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

        stream.toByteArray()
    }

    val compressedBitmapRequestBody = compressedBitmapByteArray.toRequestBody(
        mediaTypeJpg.toMediaTypeOrNull(),
        0,
        compressedBitmapByteArray.size
    )

    val fileName = file.name

    // The part keeps the original file name, even though its content is now the re-encoded JPEG.
    return MultipartBody.Part.createFormData(
        "img_byte_array",
        fileName,
        compressedBitmapRequestBody
    )
}
