package com.rentavo.presentation;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ChatConfig;
import unnamed.CloseableUtil;
import unnamed.ComposeHelpers3;
import unnamed.ResumableCallback;
import unnamed.SdkDefaults;
import unnamed.UiHelpers2;

public final class UriFileCopier {
    public final Context context;

    public final ChatConfig repository;

    public UriFileCopier(Context context, ChatConfig chatConfig) {
        context.getClass();
        chatConfig.getClass();
        this.context = context;
        this.repository = chatConfig;
    }

    /**
     * Runs the copy on the SdkDefaults.DEFAULT dispatcher and resumes through the callback.
     */
    public final Object getFileByUri(Uri uri, ResumableCallback resumableCallback) {
        this.repository.getClass();
        return UiHelpers2.runWithContext(SdkDefaults.DEFAULT, new GetFileByUriUseCase$invoke$2(this, uri, null), resumableCallback);
    }

    /**
     * Returns null when the resolver gives no stream, the query gives no cursor, or the cursor has
     * no rows. An existing cache file with the same name is overwritten.
     */
    public final File copyToCache(Uri uri) throws IOException {
        InputStream openInputStream = this.context.getContentResolver().openInputStream(uri);
        File file = null;
        if (openInputStream == null) {
            return null;
        }
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Throws IllegalArgumentException if the provider has no display-name column.
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    // Keep only the last path segment so the copy stays inside the cache directory
                    file = new File(this.context.getCacheDir(), new File(displayName).getName());
                    ComposeHelpers3.copyStream(openInputStream, new FileOutputStream(file), 8192);
                }
            } catch (Throwable th) {
                // Closes the cursor before the original throwable propagates.
                try {
                    throw th;
                } finally {
                    CloseableUtil.closeSuppressed(cursor, th);
                }
            }
            cursor.close();
        }
        openInputStream.close();
        return file;
    }
}
