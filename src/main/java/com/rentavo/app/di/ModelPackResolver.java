package com.rentavo.app.di;

import com.rentavo.dynamic_feature.ModelPack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.Bundled;
import unnamed.BundledAssets;
import unnamed.ModelBundle;
import unnamed.ModelSource;
import unnamed.OnDisk;

/**
 * Resolves the {@link ModelSource} for the model set.
 *
 * <p>If the pack locator reports installed pack directories, the result is {@link OnDisk} with one model directory per
 * {@link ModelPack}. Otherwise the bundled assets are used when they are complete.
 *
 * <p>Returns {@code null} if neither source is available.
 */
public final class ModelPackResolver {

    private static final String DEV_BUNDLE_DIR = "models_alpha_512x832_16";
    private static final String DEV_BUNDLE_ASSET_DIR = "models/" + DEV_BUNDLE_DIR;

    public final Function0<Map<ModelPack, File>> locator;
    public final File baseDir;
    public final BundledAssets assets;

    public ModelPackResolver(Function0<Map<ModelPack, File>> locator, File baseDir, BundledAssets assets) {
        this.locator = locator;
        this.baseDir = baseDir;
        this.assets = assets;
    }

    /**
     * A locator result wins when it has a directory for every pack. Otherwise the bundled assets
     * are checked.
     */
    public final ModelSource resolve() {
        Map<ModelPack, File> packs = locator.invoke();
        String bundlePath = "models/"
                .concat(StringsKt.substringAfterLast(DEV_BUNDLE_ASSET_DIR, '/', DEV_BUNDLE_ASSET_DIR));
        File compressedDir = new File(baseDir, bundlePath);
        if (packs != null && packs.keySet().containsAll(ModelPack.getEntries())) {
            List<ModelPack> entries = ModelPack.getEntries();
            // The list is sized from the ModelPack entries, not from the map, so it holds one root
            // per entry in declaration order.
            ArrayList<File> packRoots = new ArrayList<>(entries.size());
            for (ModelPack pack : entries) {
                File packDir = MapsKt.getValue(packs, pack);
                // Each pack root is the pack's directory joined with the dev bundle asset path.
                packRoots.add(new File(packDir, DEV_BUNDLE_ASSET_DIR));
            }
            return new OnDisk(packRoots);
        }
        BundledAssets assets = this.assets;
        if (ModelBundle.INSTANCE.isBundleComplete(assets)) {
            return new Bundled(assets, "models/models_alpha_512x832_16", compressedDir);
        }
        // Reached only when no complete set of pack directories was reported and the bundle is incomplete.
        return null;
    }

}
