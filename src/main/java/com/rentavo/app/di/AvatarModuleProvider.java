package com.rentavo.app.di;

import android.content.Context;
import android.content.res.AssetManager;

import com.rentavo.avatar.ml.core.impl.diagnostics.capability.CapabilityProbe;

import java.io.File;
import java.util.List;

import unnamed.DependencyProvider;
import unnamed.ModelBundle;
import unnamed.ModelContracts;
import unnamed.ModelContractsSource;
import unnamed.ModelFilesHolder;
import unnamed.ModelSpecFactory;
import unnamed.Provider3;
import unnamed.Provider4;
import unnamed.SplineTable;
import unnamed.Supplier;

/**
 * One provider class serves two bindings, chosen by elementType. The value 0 builds
 * ModelContracts, and any other value builds a ModelPackResolver.
 */
public final class AvatarModuleProvider implements Provider3 {
   public final byte elementType;
   public final Provider4 primary;
   public final Provider4 secondary;

   public AvatarModuleProvider(Provider4 primary, Provider4 secondary, byte elementType) {
      this.elementType = elementType;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object get() {
      byte type = this.elementType;
      Supplier second = this.secondary;
      Supplier first = this.primary;
      switch (type) {
         case 0: {
            ModelSpecFactory specFactory = ModelSpecFactory.INSTANCE;
            new AvatarWiringModule$Companion$modelContractsResolver$1(2, specFactory, ModelSpecFactory.class, "forMetadata",
                  "forMetadata(Lcom/rentavo/avatar/ml/runtime/api/ExportMetadata;III)Ljava/util/List;", 0);
            ModelContractsSource source = (ModelContractsSource) first.get();
            ((DependencyProvider) second).get();
            // The getClass calls only dereference their values, so a null dependency fails here
            // with a NullPointerException.
            source.getClass();
            new CapabilityProbe();
            return new ModelContracts();
         }
         default: {
            Context context = (Context) first.get();
            ModelFilesHolder filesHolder = (ModelFilesHolder) second.get();
            context.getClass();
            filesHolder.getClass();
            // The files directory becomes the resolver's base directory, which the bundled source
            // uses.
            File filesDir = context.getFilesDir();
            filesDir.getClass();
            List paths = ModelBundle.paths;
            AssetManager assets = context.getAssets();
            assets.getClass();
            SplineTable assetTable = new SplineTable(assets, (byte) 29);
            // The pack map is read each time resolve() invokes this locator, not when the resolver
            // is built.
            AvatarWiringModule$Companion$modelSetLocator$1 locator = new AvatarWiringModule$Companion$modelSetLocator$1(0,
                  filesHolder, ModelFilesHolder.class, "assetDirs", "assetDirs()Ljava/util/Map;", 0);
            return new ModelPackResolver(locator, filesDir, assetTable);
         }
      }
   }
}
