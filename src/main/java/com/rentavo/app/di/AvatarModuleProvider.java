/*
 * Builds one of two model-resolution objects from two injected providers, with the byte
 * elementType choosing which. When it is 0, get() returns a ModelContractsResolver over the shared
 * ModelSpecFactory. Any other value wires the Context and the ModelPackLoaderImpl into a
 * ModelPackResolver. Every get() call invokes both providers and constructs a new result.
 */
package com.rentavo.app.di;

import android.content.Context;
import android.content.res.AssetManager;

import com.rentavo.avatar.ml.core.impl.diagnostics.capability.CapabilityProbe;

import java.io.File;

import com.rentavo.dynamic_feature.ModelPackLoaderImpl;

import javax.inject.Provider;

import unnamed.BundledAssets;
import unnamed.ModelSpecFactory;

/**
 * One provider class serves two bindings, chosen by elementType. The value 0 builds
 * the model contracts resolver, and any other value builds a ModelPackResolver.
 */
public final class AvatarModuleProvider implements Provider<Object> {
   public final byte elementType;
   public final Provider primary;
   public final Provider secondary;

   public AvatarModuleProvider(Provider primary, Provider secondary, byte elementType) {
      this.elementType = elementType;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object get() {
      switch (this.elementType) {
         // This case still calls get() on both providers, although only the factory reaches the
         // result. If primary yields null, source.getClass() throws NullPointerException.
         case 0: {
            ModelSpecFactory specFactory = ModelSpecFactory.INSTANCE;
            Object source = primary.get();
            secondary.get();
            source.getClass();
            new CapabilityProbe();
            return new ModelContractsResolver(specFactory);
         }
         default: {
            Context context = (Context) primary.get();
            ModelPackLoaderImpl filesHolder = (ModelPackLoaderImpl) secondary.get();
            // These getClass() calls act as null checks. A null Context, loader, files directory
            // or AssetManager fails with NullPointerException before anything is built.
            context.getClass();
            filesHolder.getClass();
            File filesDir = context.getFilesDir();
            filesDir.getClass();
            AssetManager assets = context.getAssets();
            assets.getClass();
            BundledAssets assetTable = new BundledAssets(assets);
            ModelSetLocator locator = new ModelSetLocator(filesHolder);
            // The loader is wrapped in a method reference, so it is queried only when the resolver
            // calls the locator.
            return new ModelPackResolver(locator::invoke, filesDir, assetTable);
         }
      }
   }
}
