/*
 * Writes a bitmap as a JPEG to a URI taken from UriProvider, then wraps that URI, plus optional
 * share text, in a share-sheet chooser intent. send does the write on the IO dispatcher and
 * returns null if no stream opens or writing fails. sendAndLaunch starts the chooser from the
 * given context only when send produced one.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.ShareStreakText
import unnamed.UriProvider
import java.io.IOException

class IntentSender(private val context: Context, private val uriProvider: UriProvider) {

    suspend fun send(context: Context, bitmap: Bitmap, shareText: ShareStreakText?): Intent? {
        return withContext(Dispatchers.IO) {
            val shareImageUri = uriProvider.get()
            // The image is written through the injected context, the clip data uses the caller's one
            val contentResolver = this@IntentSender.context.contentResolver

            try {
                val outputStream =
                    contentResolver.openOutputStream(shareImageUri) ?: return@withContext null
                outputStream.use {
                    // Quality 100 is the highest JPEG quality, so compression loss is smallest.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: IOException) {
                Logger.e(e, "Failed to save bitmap to URI")
                return@withContext null
            }

            val shareIntent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, shareImageUri)
                // Lets the app picked in the chooser read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The read grant covers URIs in the clip data, so the URI is set there as well as
                // in EXTRA_STREAM.
                clipData = ClipData.newUri(
                    context.contentResolver,
                    "shared_image",
                    shareImageUri
                )
                if (shareText != null) {
                    putExtra(Intent.EXTRA_TEXT, shareText.text)
                }
            }

            // A null title leaves the chooser with its default heading.
            return@withContext Intent.createChooser(shareIntent, null)
        }
    }

    suspend fun sendAndLaunch(context: Context, bitmap: Bitmap, shareText: ShareStreakText?) {
        val share = this.send(context, bitmap, shareText)
        if (share != null) {
            context.apply {
                startActivity(share)
            }
        }
    }
}
