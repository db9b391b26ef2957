/*
 * Resolves typeface requests to loaded fonts through a shared LRU cache guarded by the cache's
 * lock. resolveFont adjusts the requested weight by the family cache's extra weight and then calls
 * loadFont. loadFont checks the cache, drops entries that report invalid, loads the font on a
 * miss, and stores the result only if the slot is still empty and the font is valid. Loading runs
 * outside the lock, so two threads may load the same request at once; the first valid result to be
 * stored stays cached.
 */
package unnamed;

public final class FontLoaderImpl implements ChatSettings {
    public final FontFamilyCache fontFamilyCache;
    public final ResultContext fontCache;
    public final LoaderState loaderState;
    public final MultiActionFunction3 loaderRegistry;
    public final AppPackageHelper platformResolver;

    public FontLoaderImpl(AppPackageHelper platformResolver, FontFamilyCache fontFamilyCache) {
        ResultContext sharedCache = FontLoaderDefaults.sharedCache;
        LoaderState state = new LoaderState(FontLoaderDefaults.loaderConfig);
        new TaggedLambda((byte) 23);
        this.platformResolver = platformResolver;
        this.fontFamilyCache = fontFamilyCache;
        this.fontCache = sharedCache;
        this.loaderState = state;
        // The registry is given a reference back to this loader.
        this.loaderRegistry = new MultiActionFunction3(this, (byte) 7);
    }

    public final LoadedFont loadFont(TypefaceRequest typefaceRequest) {
        ResultContext resultContext = this.fontCache;
        androidx.compose.ui.text.font.b loader = new androidx.compose.ui.text.font.b(this, typefaceRequest);
        LoadedFont cachedFont = null;
        synchronized (resultContext.lock) {
            // The lookup and the removal of a stale entry happen under one lock hold, so both act
            // on the same entry.
            LoadedFont existingFont = (LoadedFont) ((LruCache) resultContext.entries).get(typefaceRequest);
            if (existingFont != null) {
                if (existingFont.isValid()) {
                    cachedFont = existingFont;
                } else {
                    // Drop stale entries so they get reloaded below.
                    ((LruCache) resultContext.entries).remove(typefaceRequest);
                }
            }
        }
        LoadedFont loadedFont = cachedFont;
        if (loadedFont == null) {
            try {
                // The load runs without holding the lock, so a slow load does not block other
                // cache lookups.
                loadedFont = (LoadedFont) loader.invoke(new LambdaDispatcher2(resultContext, typefaceRequest, (byte) 25));
            } catch (Exception e) {
                // Any exception from the loader is wrapped, so callers see IllegalStateException
                // with the original cause attached.
                throw new IllegalStateException("Could not load font", e);
            }
            synchronized (resultContext.lock) {
                // Stores the font only if no other thread filled the slot meanwhile and the font
                // is valid; either way, the caller receives the font it loaded.
                if (((LruCache) resultContext.entries).get(typefaceRequest) == null && loadedFont.isValid()) {
                    ((LruCache) resultContext.entries).put(typefaceRequest, loadedFont);
                }
            }
        }
        return loadedFont;
    }

    public final LoadedFont resolveFont(SharedInstances2 fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        int extraWeight = this.fontFamilyCache.extraWeight;
        FontWeight adjustedWeight = fontWeight;
        // Zero and Integer.MAX_VALUE both mean no adjustment. Otherwise the sum goes through
        // FloatMath.clamp with bounds 1 and 1000; for example, weight 300 with extra 100 requests
        // 400.
        if (extraWeight != 0 && extraWeight != Integer.MAX_VALUE) {
            adjustedWeight = new FontWeight(FloatMath.clamp(fontWeight.weight + extraWeight, 1, 1000));
        }
        return loadFont(new TypefaceRequest(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null));
    }
}
