/*
 * Builds one of two image caches on demand, chosen by kind and using the context held by setup.
 * Kind 0 sizes a strong memory cache from a share of the app's memory class and pairs it with a
 * separate weak cache in a SessionEntry. Any other kind returns a disk cache kept in a static
 * field of DeviceSelector. That disk cache is created once under a lock and then shared by every
 * later call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
   // 0 creates the memory cache, any other value the shared disk cache
   public final byte kind;
   public final ImageLoaderSetup setup;

   public CacheFactory(ImageLoaderSetup setup, byte kind) {
      this.kind = kind;
      this.setup = setup;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ImageLoaderSetup setup = this.setup;
      switch (kind) {
         case 0: {
            Context context = setup.context;
            Bitmap.Config[] configs = ConstantsHolder3.bitmapConfigs;
            double percent = 0.2;
            // Low-RAM devices get 15 percent instead of 20; if the service lookup or cast fails,
            // the 20 percent default stays.
            try {
               Object service = context.getSystemService(ActivityManager.class);
               // getClass throws NullPointerException on a null service, and the catch turns that
               // into the default.
               service.getClass();
               if (((ActivityManager) service).isLowRamDevice()) {
                  percent = 0.15;
               }
            } catch (Exception e) {
            }

            MultiKindValue weakCache = new MultiKindValue((byte) 11);
            int maxSize;
            if (percent > 0.0) {
               Bitmap.Config[] memoryConfigs = ConstantsHolder3.bitmapConfigs;
               int memoryClass = 256;
               try {
                  Object service = context.getSystemService(ActivityManager.class);
                  service.getClass();
                  ActivityManager manager = (ActivityManager) service;
                  // When that application flag bit is set, the large memory class is used; on any
                  // failure 256 stays as the megabyte figure.
                  memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                        : manager.getMemoryClass();
               } catch (Exception e) {
               }

               // Example: 0.2 × 256 × 1024 × 1024 gives 53,687,091 bytes after truncation; a
               // low-RAM device with the same class gets 40,265,318.
               maxSize = (int) (percent * memoryClass * 1024.0 * 1024.0);
            } else {
               maxSize = 0;
            }

            ImageMemoryCache strongCache = maxSize > 0 ? new CacheDirectory(maxSize, weakCache) : new MultiKindHolder(weakCache, (byte) 17);
            return new SessionEntry(strongCache, weakCache);
         }
         default: {
            DeviceSelector lock = DeviceSelector.INSTANCE;
            Context context = setup.context;
            DiskCache diskCache;
            // The lock makes concurrent first calls create only one disk cache; later calls return
            // the stored one.
            synchronized (lock) {
               diskCache = DeviceSelector.diskCache;
               if (diskCache == null) {
                  DiskCacheBuilder builder = new DiskCacheBuilder();
                  Bitmap.Config[] configs = ConstantsHolder3.bitmapConfigs;
                  File cacheDir = context.getCacheDir();
                  if (cacheDir == null) {
                     throw new IllegalStateException("cacheDir == null");
                  }

                  cacheDir.mkdirs();
                  File directory = FileNames.resolve(cacheDir, "image_cache");
                  String separator = FilePath.separator;
                  builder.directory = DeviceSelector.toPath(directory);
                  diskCache = builder.build();
                  DeviceSelector.diskCache = diskCache;
               }
            }

            return diskCache;
         }
      }
   }
}
