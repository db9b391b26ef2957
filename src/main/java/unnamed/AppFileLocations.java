/*
 * Declares accessors for a data store and six directories: cache, files, log, temp, updates and
 * models.
 */
package unnamed;

import java.io.File;

public interface AppFileLocations {
	AppDataStore dataStore();

	File cacheDirectory();

	File filesDirectory();

	File logDirectory();

	File tempDirectory();

	File updatesDirectory();

	File modelsDirectory();
}
