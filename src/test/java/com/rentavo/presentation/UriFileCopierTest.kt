package com.rentavo.presentation

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig

/** A picked file copied from its content uri into the cache folder, under its own name only. */
@RunWith(RobolectricTestRunner::class)
class UriFileCopierTest {
    private val context = RuntimeEnvironment.getApplication()
    private val copier = UriFileCopier(context, ChatConfig())

    /** Names one picked file; for the uri ending in "unnamed" the name column is missing. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(if (uri.lastPathSegment == "unnamed") "title" else "_display_name")).apply { addRow(arrayOf("../../photo.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun theFileLandsInTheCacheFolderUnderItsLastNameSegment() = runBlocking {
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        val picked = Uri.parse("content://test.files/picked")
        val unnamed = Uri.parse("content://test.files/unnamed")
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(context.contentResolver).registerInputStream(unnamed, ByteArrayInputStream(byteArrayOf(4)))
        val file = copier.getFileByUri(picked)!!
        assertEquals(File(context.cacheDir, "photo.jpg"), file)
        assertEquals(listOf<Byte>(1, 2, 3), file.readBytes().toList())
        // A provider without a display name gives no file instead of failing the caller.
        assertNull(copier.getFileByUri(unnamed))
    }
}
