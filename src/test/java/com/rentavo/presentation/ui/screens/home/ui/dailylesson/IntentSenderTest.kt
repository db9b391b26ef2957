package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ShareStreakText
import unnamed.UriProvider

/** Sharing an image: it is written to a new image-store entry and offered in a chooser. */
@RunWith(RobolectricTestRunner::class)
class IntentSenderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The sender gets the application context and a UriProvider on it; send takes a context again
     * per call.
     */
    private val sender = IntentSender(context, UriProvider(context))

    /** The image store: every insert answers the same new entry. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        // Ignores the values and the URI, so whatever send inserts, it gets back entry, the
        // address the test registers a stream for.
        override fun insert(uri: Uri, values: ContentValues?): Uri = entry
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * A small 4×4 bitmap is enough to produce real encoded bytes.
     */
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun theImageIsWrittenAndSharedWithItsText() = runBlocking {
        // Without this provider the insert made by send finds nothing under the "media" authority.
        Robolectric.setupContentProvider(Images::class.java, "media")
        val written = ByteArrayOutputStream()
        // Registered before send so the bytes written to entry land in written rather than
        // nowhere.
        shadowOf(context.contentResolver).registerOutputStream(entry, written)
        // send returns a nullable intent; a null here fails the test at the !!.
        val chooser = sender.send(context, bitmap, ShareStreakText("7 days in a row"))!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        assertEquals("7 days in a row", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(entry, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(entry, share.clipData!!.getItemAt(0).uri)
        // Masking with and checks just the read-grant bit, so other flags on the intent don't fail
        // the test.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The bytes at the shared address are the JPEG of the bitmap.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), written.toByteArray().copyOfRange(0, 2))
    }

    companion object {
        /**
         * Kept in the companion so the nested Images class, which Robolectric creates on its own,
         * can return it without a test instance.
         */
        val entry: Uri = Uri.parse("content://media/external/images/media/1")
    }
}
