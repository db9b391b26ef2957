/*
 * Turns an audio window into rows of encoder features through a model session. With a positional
 * table, AudioFeatureEncoder encodes chunk 0 on the calling thread, and any further chunks go to a
 * ChunkTask tracked in activeProducers. Without one, a single session run takes either the raw
 * waveform or a mel spectrogram; the hidden states are cut to the rows the audio covers and
 * resampled to 24 per second. close sets closed, cancels every tracked task and waits up to 2000
 * ms for each worker. It throws ProducerStillRunningException when a worker is still alive. encode
 * fails once closed is set.
 */
package unnamed;

import com.rentavo.avatar.ml.engine.api.ProducerStillRunningException;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SslFeatureProducer implements AutoCloseable {

    public final MelSpectrogram config;
    public final LazyCloseableDelegate session;
    public final int seqLen;
    public final int hiddenSize;
    public final int posEmbWidth;
    public final boolean chunkShaped;
    public final WindowPerfTracker metrics;
    public final ChunkConfig posEmbTable;
    /**
     * Integer division, so a 16000 Hz rate with hop 160 gives 16000 / 320 = 50 rows per second.
     */
    public final int rowsPerSecond;

    /**
     * Read by encode without a lock and set by close, possibly from another thread.
     */
    public volatile boolean closed;
    /**
     * Concurrent set of tasks registered by encode, which close cancels and joins.
     */
    public final ConcurrentHashMap.KeySetView activeProducers = ConcurrentHashMap.newKeySet();

    public SslFeatureProducer(
        MelSpectrogram config,
        LazyCloseableDelegate session,
        int seqLen,
        int hiddenSize,
        int posEmbWidth,
        boolean chunkShaped,
        WindowPerfTracker metrics,
        ChunkConfig posEmbTable
    ) {
        int preprocessorWindow = config.numSamples;
        this.config = config;
        this.session = session;
        this.seqLen = seqLen;
        this.hiddenSize = hiddenSize;
        this.posEmbWidth = posEmbWidth;
        this.chunkShaped = chunkShaped;
        this.metrics = metrics;
        this.posEmbTable = posEmbTable;
        // One encoder output row per two mel frames.
        this.rowsPerSecond = config.sampleRate / (2 * config.hopSize);

        if (posEmbTable != null) {
            if (chunkShaped) {
                ArgumentChecks.failState("a chunk-shaped encoder takes the mel window, not the waveform");
                throw null;
            }
            // The table path requires consistent sizes. For example, 30 s at 16000 Hz needs a
            // window of 480000 samples and seqLen 30 × 50 = 1500. The table must hold rows ×
            // posEmbWidth floats, with at least seqLen rows.
            if (preprocessorWindow != posEmbTable.windowSeconds() * config.sampleRate) {
                Preconditions2.failArgument(
                    "preprocessor window " + preprocessorWindow + " samples != " +
                    posEmbTable.windowSeconds() + " s"
                );
                throw null;
            }
            if (seqLen != posEmbTable.windowSeconds() * rowsPerSecond) {
                Preconditions2.failArgument(
                    "whisperSeqLen " + seqLen + " != " + posEmbTable.windowSeconds() + " s x " + rowsPerSecond + " rows"
                );
                throw null;
            }
            float[] posEmb = (float[]) posEmbTable.table;
            if (posEmb.length != posEmbTable.rows * posEmbWidth) {
                Preconditions2.failArgumentWith(
                    posEmbWidth, TextBuilders.builder("posEmb ", posEmb.length, " != ", posEmbTable.rows, " x ")
                );
                throw null;
            }
            if (posEmbTable.rows < seqLen) {
                ArgumentChecks.failState("positional table shorter than one window");
                throw null;
            }

        }
    }

    public final EncodeResult encode(float[] window) {
        window.getClass();

        if (closed) {
            CoroutineErrors.fail("SslFeatureProducer is closed");
            return null;
        }

        ChunkConfig dtw = posEmbTable;
        if (dtw != null) {
            AudioFeatureEncoder q = new AudioFeatureEncoder(this, window, dtw);
            // Chunk 0 is encoded here. scheduleRemaining takes its result and returns the count
            // later given to the task as targetCount.
            int chunkCount = q.scheduleRemaining(q.encodeChunk(0));

            ChunkTask predictor;
            float[] dtwCostMatrix = q.features;
            // A single chunk is complete already, so no task is created or tracked.
            if (q.totalChunks == 1) {
                int audioSamples = q.rows;
                double encoderMs = q.encoderMs;
                EncodeResult result = new EncodeResult(dtwCostMatrix, audioSamples, encoderMs, null);
                return result;
            }

            // Kinds 22 and 23 bind the encoder and this producer as the task's ready and error
            // callbacks.
            ActionLambda2 onReady = new ActionLambda2(q, (byte) 22);

            ActionLambda2 onError = new ActionLambda2(this, (byte) 23);
            predictor = new ChunkTask(onReady, onError);
            this.activeProducers.add(predictor);
            ReentrantLock answerScript = predictor.lock;
            // targetCount is written under the task's lock, and signalAll wakes any thread waiting
            // on changed.
            answerScript.lock();
            try {
                predictor.targetCount = chunkCount;
                predictor.changed.signalAll();
            } finally {
                answerScript.unlock();
            }
            // closed is checked again after the task is registered. close sets the flag before it
            // walks the set, so a task added during close is either seen there or cancelled here.
            if (closed) {
                predictor.cancel();
            }
            dtwCostMatrix = q.features;
            int audioSamples = q.rows;
            double encoderMs = q.encoderMs;
            EncodeResult result = new EncodeResult(dtwCostMatrix, audioSamples, encoderMs, predictor);
            return result;
        }

        int c1 = this.seqLen;
        int rowWidth = this.hiddenSize * this.posEmbWidth;
        double samples = window.length;
        double sr = (double) this.config.sampleRate;
        // 24 output rows per second of audio.
        int maxRows = Math.max(
            1, MathUtil.round(samples / sr * 24.0)
        );

        final Map inputs;
        double encoderMs = 0.0;
        if (this.chunkShaped) {
            int length = window.length;
            int numSamples = this.config.numSamples;
            // Arrays.copyOf pads with zeros or truncates to numSamples. A window of exactly that
            // length is used without copying.
            float[] fs = length == numSamples ? window : Arrays.copyOf(window, numSamples);

            final java.nio.FloatBuffer buffer = java.nio.FloatBuffer.wrap(fs);

            final long[] shape = new long[]{1L, this.config.numSamples};
            OnnxTensor2 onnxTensor2 = new OnnxTensor2(
                Objects.requireNonNull(buffer),
                shape,
                null
            );
            inputs = MapCapacity.mapOf(new Pair<>("waveform", onnxTensor2));
        } else {
            // Only the mel computation is timed. It is recorded under "mel_spectrogram" and
            // returned as encoderMs; on the waveform path encoderMs stays 0.
            long gap = System.nanoTime();
            float[] fs2 = this.config.compute(window);
            long ns = System.nanoTime() - gap;
            this.metrics.record(ns, "mel_spectrogram");
            encoderMs = (double) ns / 1_000_000.0;

            final java.nio.FloatBuffer buffer2 = java.nio.FloatBuffer.wrap(fs2);
            final long[] shape2 = new long[]{1L, this.config.nMels, this.config.numFrames};

            OnnxTensor2 onnxTensor2 = new OnnxTensor2(
                Objects.requireNonNull(buffer2),
                shape2,
                null
            );
            inputs = MapCapacity.mapOf(new Pair<>("input_features", onnxTensor2));
        }
        Map hyp = session.run(inputs);
        OnnxTensor2 hiddenStatesTensor = (OnnxTensor2) hyp.get("hidden_states");
        if (hiddenStatesTensor == null) {
            CoroutineErrors.fail("whisper_encoder returned no hidden_states");
            return null;
        }
        // duplicate shares the data with its own position, so rewinding reads from the start
        // without moving the tensor's buffer.
        java.nio.FloatBuffer hRaw = hiddenStatesTensor.buffer.duplicate();
        ((Buffer) hRaw).rewind();
        // The output must hold at least seqLen × rowWidth floats.
        if (hRaw.remaining() < c1 * rowWidth) {
            ArgumentChecks.failStateWith(
                TextBuilders.builder("hidden_states ", hRaw.remaining(), " < ", c1 * rowWidth, " (seq="), c1, ", d=", rowWidth);
            return null;
        }

        int i = this.config.numSamples;
        // Samples per output row over the full window; the rows covering real audio are kept and
        // any padded tail is dropped. With 480000 samples and seqLen 1500, stride is 320, so a
        // 24000-sample window keeps 75 rows.
        double stride = (i / (double) c1);
        int rows = Math.min(
            Math.max(1, (int) Math.ceil(window.length / stride)),
            c1
        );

        float[] activations = new float[rows * rowWidth];
        hRaw.get(activations);
        float[] note = new float[maxRows * rowWidth];
        // The kept rows are resampled to maxRows, for example 75 rows to 36.
        UiUtils2.resampleRows(activations, rows, rowWidth, maxRows, 0, maxRows, note);

        return new EncodeResult(note, maxRows, encoderMs, null);
    }

    @Override
    public final void close() {
        try {
            this.closed = true;
            ConcurrentHashMap.KeySetView set2 = this.activeProducers;

            set2.getClass();
            // The snapshot is walked twice: first to cancel every task, then to join each worker.
            Iterable pendingTasks = CollectionsKt.m0(set2);

            Iterator tasks = pendingTasks.iterator();
            while (tasks.hasNext()) {
                Object element = tasks.next();
                ((ChunkTask) element).cancel();
            }

            Collection out = (Collection) new ArrayList();
            Iterator iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ChunkTask it = (ChunkTask) item;
                ReentrantLock taskLock = it.lock;
                taskLock.lock();
                Thread worker;
                try {
                    // The worker is read under the task's lock; a null worker counts as stopped.
                    worker = it.worker;
                } finally {
                    taskLock.unlock();
                }

                boolean stopped;
                if (worker == null) {
                    stopped = true;
                } else {
                    // Each join waits up to 2000 ms, so close can block that long per live worker.
                    worker.join(2000L);
                    stopped = !worker.isAlive();
                }
                if (!stopped) {
                    out.add(item);
                }
            }

            if (!out.isEmpty()) {
                throw new ProducerStillRunningException("whisper-chunks worker still running after 2000 ms");
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, including InterruptedException from join and
            // ProducerStillRunningException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
