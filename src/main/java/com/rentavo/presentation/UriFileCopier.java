/*
 * Copies a uri's bytes into the app cache directory under the name from the resolver's
 * _display_name column, returning the new file or null. The stream is opened before the cursor is
 * queried, and both are closed on the normal path and when a throwable escapes.
 */
package com.rentavo.presentation;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ChatConfig;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

/**
 * Copies a content uri's file into the cache folder; its suspending use, getFileByUri, is in
 * GetFileByUriUseCase.kt.
 */
public final class UriFileCopier {
    public final Context context;

    public final ChatConfig dispatchers;

    public UriFileCopier(Context context, ChatConfig dispatchers) {
        context.getClass();
        dispatchers.getClass();
        this.context = context;
        this.dispatchers = dispatchers;
    }

    public final File copyToCache(Uri uri) throws IOException {
        InputStream openInputStream = this.context.getContentResolver().openInputStream(uri);
        File file = null;
        // A null stream, which the resolver may return, makes the method return null without
        // running a query.
        if (openInputStream == null) {
            return null;
        }
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null, null);
        // With a null cursor or no first row, nothing is written: the stream is closed and null is
        // returned.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is absent, and that throwable
                    // reaches the catch below.
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    // Keep only the last path segment so the copy stays inside the cache directory
                    file = new File(this.context.getCacheDir(), new File(displayName).getName());
                    // FileOutputStream replaces any cache file that already has this name.
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        ByteStreamsKt.copyTo(openInputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } finally {
                        outputStream.close();
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor and the input stream before the original throwable propagates.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                    CloseableKt.closeFinally(openInputStream, th);
                }
            }
            cursor.close();
        }
        openInputStream.close();
        return file;
    }
}
