/*
 * Binder that holds the ExtractionForegroundService given at construction, so a caller that
 * receives the binder can reach that service object.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionServiceBinder extends Binder {
    public final ExtractionForegroundService service;

    public ExtractionServiceBinder(ExtractionForegroundService service) {
        super();
        this.service = service;
    }
}
