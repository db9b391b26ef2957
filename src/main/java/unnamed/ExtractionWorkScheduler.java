/*
 * Holds the collaborators an extraction scheduler works with: an asset pack manager, a store, a
 * task factory, settings, a listener, and three ScopedProvider2 instances for I/O, main and task
 * work. The class has just the constructor and a static logger, so an instance carries these
 * references, all final and set once.
 */
package unnamed;

public final class ExtractionWorkScheduler {
    /**
     * One logger is shared by all instances and tagged with the class name string.
     */
    public static final TaggedLogger logger = new TaggedLogger("ExtractionWorkScheduler");
    public final ScopedProvider2 ioExecutor;
    public final com.google.android.play.core.assetpacks.j assetPackManager;
    public final ExtractionStore extractionStore;
    public final ExtractionTaskFactory extractionTaskFactory;
    public final ExtractionSettings extractionSettings;
    public final ScopedProvider2 mainExecutor;
    public final ExtractionListener extractionListener;
    public final ScopedProvider2 taskExecutor;

    /**
     * The executors arrive as separate parameters, so callers must pass I/O, main and task
     * providers in their own positions; the types alone cannot catch a swap.
     */
    public ExtractionWorkScheduler(com.google.android.play.core.assetpacks.j assetPackManager, ExtractionStore extractionStore, ExtractionTaskFactory extractionTaskFactory, ExtractionSettings extractionSettings, ScopedProvider2 ioExecutor, ScopedProvider2 mainExecutor, ExtractionListener extractionListener, ScopedProvider2 taskExecutor) {
        this.ioExecutor = ioExecutor;
        this.assetPackManager = assetPackManager;
        this.extractionStore = extractionStore;
        this.extractionTaskFactory = extractionTaskFactory;
        this.extractionSettings = extractionSettings;
        this.mainExecutor = mainExecutor;
        this.extractionListener = extractionListener;
        this.taskExecutor = taskExecutor;
    }
}
