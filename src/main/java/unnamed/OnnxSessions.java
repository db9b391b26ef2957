/*
 * Prepares and opens ONNX Runtime sessions backed by an on-disk cache of optimized graphs.
 * buildSessionOptions runs first: it configures the holder's SessionOptions, picks a cache slot
 * for large models and returns a SessionBuildTarget naming the file to load, the slot and whether
 * the cache was hit. On a miss the options tell ORT to write its optimized graph to a staging file
 * beside the slot's cache file. createSession then opens the session from that target and, on a
 * miss, deletes the files PrefixFileFilter accepts in the cache directory and renames the staging
 * file into place. createOutputTensor wraps an output as float or byte data according to its
 * element type.
 */
package unnamed;

import ai.onnxruntime.OnnxJavaType;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider;
import com.rentavo.avatar.ml.runtime.impl.OnnxModelRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public abstract class OnnxSessions {
    public static OnnxModelRunner createSession(OrtEnvironment env, byte[] data, SessionBuildTarget target, OrtSession.SessionOptions opts) {
        try {
            String str = target.getLoadPath();
            // A load path exists when the model is on disk or a cached graph was found; otherwise
            // the session is built from the in-memory bytes.
            OrtSession session = str != null ? env.createSession(str, opts) : env.createSession(data, opts);
            OnnxModelRunner onnxModelRunner = new OnnxModelRunner(env, Objects.requireNonNull(session));
            // On a cache hit ORT was given no staging path, so there is nothing to publish.
            if (!target.isCacheHit()) {
                FilterConfig filterConfig = target.getSlot();
                if (filterConfig != null) {
                    File file = (File) filterConfig.cacheFile;
                    // the session wrote its optimized graph to a staging file; publish it as the cache file
                    File staging = new File(file.getAbsolutePath() + ".staging");
                    // An absent or empty staging file means no optimized graph was produced; it is
                    // deleted and the session is still returned.
                    if (staging.isFile() && staging.length() != 0L) {
                        File[] staleFiles = ((File) filterConfig.directory).listFiles(new PrefixFileFilter(filterConfig, staging));
                        if (staleFiles != null) {
                            for (File staleFile : staleFiles) {
                                staleFile.delete();
                            }
                        }
                        // A failed rename loses only the cache entry: the staging file is removed
                        // and the already opened session is returned.
                        if (!staging.renameTo(file)) {
                            Logger logger = LogHolder.logger;
                            logger.tag("OrtGraphCache");
                            logger.info("could not publish %s", staging);
                            staging.delete();
                            return onnxModelRunner;
                        }
                    } else {
                        Logger logger = LogHolder.logger;
                        logger.tag("OrtGraphCache");
                        logger.info("no optimized graph was written for %s", (String) filterConfig.name);
                        staging.delete();
                    }
                }
            }
            return onnxModelRunner;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only the supplier for the chosen branch is invoked, so float types never call bytes and
     * UINT8 never calls floats; FLOAT16 and BFLOAT16 are read through the float supplier. The
     * shape array is cloned, so later changes by the caller do not reach the tensor.
     */
    public static OnnxTensor2 createOutputTensor(String name, OnnxJavaType type, long[] shape, Function0 floats, Function0 bytes) {
        switch (type) {
            case FLOAT:
            case FLOAT16:
            case BFLOAT16:
                return new OnnxTensor2((FloatBuffer) floats.invoke(), (long[]) shape.clone(), null);
            case UINT8:
                return new OnnxTensor2(OnnxTensor2.NO_FLOATS, (long[]) shape.clone(), (ByteBuffer) bytes.invoke());
            default:
                throw new IllegalStateException(("onnx: output '" + name + "' has unsupported tensor type " + type).toString());
        }
    }

    public static SessionBuildTarget buildSessionOptions(SessionOptionsHolder holder, ModelIdentity model, ExecutionProvider provider, CacheContext cache) {
        try {
            OrtSession.SessionOptions options = holder.options;
            String providerId = provider.id;
            String path = model.getPath();
            String modelName = model.getKey();
            GraphCacheLocation location;
            FilterConfig slot;
            // Caching needs both a file path and a graph cache location, so models loaded from
            // bytes never get a slot.
            if (path != null && (location = cache.getGraphCache()) != null) {
                File directory = (File) location.directory;
                File file = new File(path);
                long length = file.length();
                // only models of at least 1 MiB get a cached optimized graph
                if (length >= 1048576L) {
                    if (directory.isDirectory() || directory.mkdirs()) {
                        // Example: model key face, provider cpu, fingerprint abc, size 2000000 and
                        // modification time 42 give face.cpu.abc.2000000.42.onnx with prefix
                        // face.cpu.; a resized or modified model file therefore misses the cache.
                        String prefix = modelName + "." + providerId + ".";
                        String fingerprint = (String) location.fingerprint;
                        long lastModified = file.lastModified();
                        String fileName = new StringBuilder(prefix).append(fingerprint).append(".").append(length).append(".")
                                .append(lastModified).append(".onnx").toString();
                        slot = new FilterConfig(directory, prefix, fileName);
                    } else {
                        Logger logger = LogHolder.logger;
                        logger.tag("OrtGraphCache");
                        logger.info("cannot create %s; optimized graphs will not be cached", directory);
                        slot = null;
                    }
                } else {
                    slot = null;
                }
            } else {
                slot = null;
            }
            File cached;
            // A slot counts as a hit only when its cache file exists and is non-empty.
            if (slot == null || !(cached = (File) slot.cacheFile).isFile() || cached.length() <= 0L) {
                cached = null;
            }
            // a cached graph is already optimized
            options.setOptimizationLevel(cached != null ? OrtSession.SessionOptions.OptLevel.NO_OPT
                    : OrtSession.SessionOptions.OptLevel.ALL_OPT);
            Number threadCount = cache.getCpuThreads();
            if (threadCount != null) {
                options.setIntraOpNumThreads(threadCount.intValue());
            }
            options.addConfigEntry("session.intra_op.allow_spinning", "0");
            String profilingDir = cache.getProfileDir();
            // Profiling takes precedence: the optimized graph then goes to the profile directory
            // and no staging path is set even on a miss, so createSession finds no staging file
            // and logs that.
            if (profilingDir != null) {
                options.enableProfiling(profilingDir + "/" + modelName + "." + providerId);
                options.setOptimizedModelFilePath(new StringBuilder(profilingDir).append("/").append(modelName).append(".")
                        .append(providerId).append(".optimized.onnx").toString());
            } else if (cached == null && slot != null) {
                options.setOptimizedModelFilePath(((File) slot.cacheFile).getAbsolutePath() + ".staging");
            }
            // Ordinals 0-2 end at the IllegalStateException below, 3 adds XNNPACK with an empty
            // option map, 4 adds no provider, and any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = provider.ordinal();
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    options.addXnnpack(java.util.Collections.emptyMap());
                }
                // The cached graph is preferred over the model path; loadPath stays null for
                // models without a path, which makes createSession use the byte array.
                String loadPath = path;
                if (cached != null) {
                    String absolutePath = cached.getAbsolutePath();
                    if (absolutePath != null) {
                        loadPath = absolutePath;
                    }
                }
                return new SessionBuildTarget(loadPath, slot, cached != null);
            }
            throw new IllegalStateException("LiteRT is not an ORT provider; handled by the LiteRT loader path (T-8b)");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the RuntimeException return type
     * lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
