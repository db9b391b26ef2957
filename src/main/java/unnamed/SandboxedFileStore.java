/*
 * Resolves model and settings files in one directory. The Context constructor canonicalizes the
 * directory and accepts it only when isInsideAllowedDirectory returns true. The other two
 * constructors store their File without any check. getFilePath and readBytes resolve a name
 * against directory and give null when no regular file is there. readCachedSettings instead opens
 * directory itself as a JSON file.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONObject;

public final class SandboxedFileStore implements ModelStore {
    /**
     * isInsideAllowedDirectory returns false for any path under the data directory followed by one
     * of these entries.
     */
    public static final String[] ALLOWED_SUBDIRECTORIES = {
        "app_webview/",
        "databases/",
        "lib/",
        "shared_prefs/",
        "code_cache/",
    };

    /**
     * With the StorageRoots constructor, this holds the settings file itself rather than a folder.
     */
    public final File directory;

    /**
     * Checks if a directory is under one of the app's allowed internal storage directories,
     * throwing an IllegalArgumentException if not true.
     */
    public SandboxedFileStore(Context context, File dir) {
        // An IOException from canonicalization or from the check is rethrown with the
        // resolve-failure message. The IllegalArgumentException thrown inside this try is not
        // caught by that handler and propagates unchanged.
        try {
            this.directory = new File(CanonicalPaths.canonicalDirPath(dir));
            // The check reads this.directory, so it must run after the field is assigned.
            if (!isInsideAllowedDirectory(context)) {
                throw new IllegalArgumentException(
                        "The given directory \""
                                + dir
                                + "\" doesn't exist under an allowed app internal storage"
                                + " directory");
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException(
                    "Failed to resolve the canonical path for the given directory: "
                            + dir.getPath(),
                    ex);
        }
    }

    @Override
    public String getFilePath(String filename) {
        // A null filename throws NullPointerException instead of resolving.
        File modelFile = new File(directory, Objects.requireNonNull(filename));
        // A missing path and a directory both fail isFile, so both yield null.
        if (modelFile.isFile()) {
            return modelFile.getAbsolutePath();
        }
        return null;
    }

    @Override
    public byte[] readBytes(String filename) {
        File modelFile = new File(directory, Objects.requireNonNull(filename));
        if (modelFile.isFile()) {
            return FileAppender.readBytes(modelFile);
        }
        // Unlike getFilePath, a miss here is logged before returning null.
        CoroutineErrors.logError("model file not found: " + modelFile.getPath());
        return null;
    }

    /**
     * Checks if this file store's directory is under one of the app's allowed internal storage
     * directories.
     */
    public boolean isInsideAllowedDirectory(Context context) throws IOException {
        // All three paths come from the same helper, so the prefix comparisons below compare like
        // with like.
        String inputPath = CanonicalPaths.canonicalDirPath(this.directory);
        String cacheDirPath = CanonicalPaths.canonicalDirPath(context.getCacheDir());
        String dataDirPath = CanonicalPaths.canonicalDirPath(context.getDataDir());

        // The directory is not allowed if it is under neither the cache nor the data directory,
        // or if it is exactly one of those two directories
        if (!inputPath.startsWith(cacheDirPath) && !inputPath.startsWith(dataDirPath)) {
            return false;
        }
        // A store set exactly at the cache or data directory is rejected, though it passed the
        // prefix test.
        if (inputPath.equals(cacheDirPath) || inputPath.equals(dataDirPath)) {
            return false;
        }

        // Reject the listed subdirectories of the data directory
        for (String allowedSubdirectory : ALLOWED_SUBDIRECTORIES) {
            String toCompare = dataDirPath + allowedSubdirectory;
            // Example: with the data directory D, a store at D + "databases/models" matches D +
            // "databases/" and is rejected.
            if (inputPath.startsWith(toCompare)) {
                return false;
            }
        }
        return true;
    }

    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        try {
            // Each log line is guarded so the message is built only when that level is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", /* tr= */ null);
            }

            File settingsFile = this.directory;
            // A missing file returns null before any stream is opened, so the finally block gets
            // null.
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", /* tr= */ null);
                }
                return null;
            }

            fileInputStream = new FileInputStream(settingsFile);
            String settingsString = MutexFactory.readFully(fileInputStream);
            // A read failure or malformed JSON lands in the catch below and returns null.
            return new JSONObject(settingsString);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // This runs on every path, including the early null return, so fileInputStream may
            // still be null here.
            MutexFactory.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    public SandboxedFileStore(File directory) {
        // This path skips canonicalization and the allowed-directory check.
        this.directory = directory;
    }

    public SandboxedFileStore(StorageRoots storageRoots) {
        // The fixed settings file name is joined under the root directory, and readCachedSettings
        // reads that file.
        this.directory = new File((File) storageRoots.rootDirectory, "com.crashlytics.settings.json");
    }
}
