/*
 * Runs one compiled LiteRT model over named float tensors, reusing input and output buffers that
 * are allocated once in the constructor. Each runInference call takes a lock held in
 * RecordingCounters and validates and copies every named input into its reusable array, permuting
 * axes when its layout is transposed. It then runs the model, checks each output, permutes
 * transposed outputs into a per-output scratch buffer, and passes the map to a callback.
 * Construction runs its setup steps in a fixed order, and a failing step closes whatever exists by
 * then. close() releases input buffers, output buffers and then the model, discarding any close
 * errors.
 */
package unnamed;

import com.google.ai.edge.litert.CompiledModel;
import com.google.ai.edge.litert.Environment;
import com.google.ai.edge.litert.TensorBuffer;

import java.io.File;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** LiteRT-based inference runner for a single model. */
public final class LitertModelRunner implements ModelRunner {
    public final ModelContract spec;
    public final String fileName;
    public final CompiledModel compiledModel;
    /**
     * Each input spec carries a data array that is refilled on every call, so inputs are not
     * allocated per inference.
     */
    public final List<TensorSpec2> inputs;
    public final List<TensorSpec2> outputs;
    public final List<TensorBuffer> inputBuffers;
    public final List<TensorBuffer> outputBuffers;
    /**
     * Scratch buffers are keyed by output tensor name and are looked up by name for transposed
     * outputs.
     */
    public final Map<String, FloatBuffer> scratchBuffers;

    /** Compiles the model and allocates reusable input/output buffers up front. */
    public LitertModelRunner(File modelFile, ModelContract spec, InferenceOptions options, Environment env, AcceleratorSet accelerators) {
        this.spec = spec;
        this.fileName = modelFile.getName();
        this.compiledModel = ComponentButtons.createCompiledModel(modelFile.getAbsolutePath(), accelerators, env);
        // Input and output specs are built before the buffers, and each step goes through
        // executeOrClose so a failure releases earlier allocations.
        this.inputs = (List<TensorSpec2>) executeOrClose(new TensorSetupTask(this, options, (byte) 0));
        this.outputs = (List<TensorSpec2>) executeOrClose(new TensorSetupTask(this, options, (byte) 1));
        List<TensorBuffer> createdInputBuffers;
        try {
            createdInputBuffers = CompiledModel.g(compiledModel);
        } catch (Throwable createError) {
            try {
                close();
            } catch (Throwable closeError) {
                new Result.Failure(closeError);
            }
            throw createError;
        }
        this.inputBuffers = createdInputBuffers;
        List<TensorBuffer> createdOutputBuffers;
        try {
            createdOutputBuffers = CompiledModel.m(compiledModel);
        } catch (Throwable createError) {
            try {
                close();
            } catch (Throwable closeError) {
                new Result.Failure(closeError);
            }
            throw createError;
        }
        this.outputBuffers = createdOutputBuffers;
        // Scratch buffers are set up only after inputs, outputs and both buffer lists exist,
        // followed by one more setup step that gets the options.
        this.scratchBuffers = (Map<String, FloatBuffer>) executeOrClose(new SwitchedFunction0(this, (byte) 27));
        executeOrClose(new TensorSetupTask(options, this));

        String format = CollectionsKt.Q(
            CollectionsKt.W(this.inputs, this.outputs),
            null,
            null,
            null,
            new DispatchFunction((byte) 26),
            31
        );
        LogHolder.logger.info("LitertModelRunner");
        // The log legend marks transposed tensors with an asterisk in the formatted list.
        LogHolder.logger.infoFormatted("%s bound to litert: %s (* = transposed)", spec.name, format);
    }

    /** Deep-copies a tensor map, giving each tensor its own float data and shape array. */
    public static <K> LinkedHashMap<K, OnnxTensor2> deepCopy(Map<K, OnnxTensor2> tensors) {
        LinkedHashMap<K, OnnxTensor2> copiedTensors = new LinkedHashMap<>(MapCapacity.capacityFor(tensors.size()));
        for (Map.Entry<K, OnnxTensor2> entry : tensors.entrySet()) {
            K key = entry.getKey();
            OnnxTensor2 tensor = entry.getValue();
            // duplicate() plus rewind() copies from position 0 up to the limit without moving the
            // source's position; a source read up to position 4 of 6 still yields 6 floats.
            FloatBuffer rewoundBuffer = tensor.buffer.duplicate();
            ((Buffer) rewoundBuffer).rewind();
            float[] data = new float[rewoundBuffer.remaining()];
            rewoundBuffer.get(data);
            FloatBuffer copiedBuffer = Objects.requireNonNull(FloatBuffer.wrap(data));
            // The shape array is cloned too, so changing the copy's shape cannot affect the source
            // tensor.
            copiedTensors.put(key, new OnnxTensor2(copiedBuffer, (long[]) tensor.shape.clone(), null));
        }
        return copiedTensors;
    }

    @Override
    public <R> R runInference(Map<String, OnnxTensor2> inputTensors, Function1<? super Map<String, OnnxTensor2>, ? extends R> callback) {
        List<TensorBuffer> reusableOutputBuffers = this.outputBuffers;
        ReentrantLock lock = RecordingCounters.lock;
        // The lock is fetched from RecordingCounters and not from the instance, so every runner
        // that uses it runs one at a time. Only contended acquisitions add their wait time in
        // nanoseconds to sessionCounter and increment frameCounter.
        if (!lock.tryLock()) {
            long startNs = System.nanoTime();
            lock.lock();
            RecordingCounters.sessionCounter.addAndGet(System.nanoTime() - startNs);
            RecordingCounters.frameCounter.incrementAndGet();
        }
        try {
            for (TensorSpec2 tensorSpec : this.inputs) {
                List<TensorBuffer> reusableInputBuffers = this.inputBuffers;
                ModelContract contract = this.spec;
                TensorLayout layout = tensorSpec.layout;
                String tensorName = layout.name;
                int[] shape = layout.dims;
                final OnnxTensor2 onnxTensor2 = inputTensors.get(tensorName);
                if (onnxTensor2 == null) {
                    throw new IllegalStateException((contract.name + ": missing input " + tensorName).toString());
                }
                // A rewound duplicate reads the caller's tensor from the start and leaves its
                // position unchanged.
                FloatBuffer buffer = onnxTensor2.buffer.duplicate();
                ((Buffer) buffer).rewind();
                int value = buffer.remaining();
                int n = 1;
                for (int i : shape) {
                    n *= i;
                }
                // The float count must equal the product of layout.dims; dims [1,3,4] require
                // exactly 12 floats.
                if (value != n) {
                    throw new IllegalArgumentException((contract.name + ": " + tensorName + " has " + buffer.remaining() + " floats, expected " + n).toString());
                }
                float[] array = tensorSpec.data;
                // Transposed inputs are reordered by layout.permutation into the spec's reusable
                // array, and other inputs are copied straight into it.
                if (layout.isTransposed()) {
                    int[] dims = layout.permutation;
                    FloatBuffer destination = FloatBuffer.wrap(array);
                    AppHelpers.permuteFloats(buffer, shape, dims, destination);
                } else {
                    buffer.get(array);
                }
                ((TensorBuffer) reusableInputBuffers.get(layout.index)).m(array);
            }
            // The model runs only after every input has been validated and written, so a missing
            // or wrong-sized input throws before inference.
            CompiledModel.o(this.compiledModel, this.inputBuffers, reusableOutputBuffers);
            Iterable<TensorSpec2> outputSpecs = this.outputs;
            int capacity = MapCapacity.capacityFor(CollectionUtils.collectionSizeOrDefault(outputSpecs, 10));
            // The map keeps output order and its capacity is never below 16.
            Map<String, OnnxTensor2> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (TensorSpec2 outputSpec : outputSpecs) {
                TensorLayout layout = outputSpec.layout;
                int index = layout.index;
                String name = layout.name;
                int[] outputShape = layout.shape;
                float[] flat = this.outputBuffers.get(index).f();
                int length = flat.length;
                int expected = 1;
                for (int i : outputShape) {
                    expected *= i;
                }
                // Outputs are checked against the product of layout.shape, while the returned
                // tensor is labelled with layout.dims below.
                if (length != expected) {
                    throw new IllegalArgumentException((this.spec.name + " (" + this.fileName + "): output " + name + " returned " + flat.length + " floats, expected " + expected).toString());
                }
                FloatBuffer backing = FloatBuffer.wrap(flat);
                FloatBuffer buffer;
                if (!layout.isTransposed()) {
                    buffer = backing;
                } else {
                    int[] permutation = layout.permutation;
                    // The scratch buffer for this output is reused on every call. The returned
                    // tensor shares its contents, so data handed to the callback is overwritten by
                    // the next inference, and deepCopy gives independent copies.
                    FloatBuffer scratch = (FloatBuffer) kotlin.collections.b.d(name, this.scratchBuffers);
                    ((Buffer) scratch).clear();
                    AppHelpers.permuteFloats(backing, outputShape, permutation, scratch);
                    buffer = scratch.duplicate();
                    ((Buffer) buffer).rewind();
                }
                int length2 = layout.dims.length;
                ArrayList tensorShape = new ArrayList(length2);
                for (int i : layout.dims) {
                    tensorShape.add(Long.valueOf(i));
                }
                result.put(name, new OnnxTensor2(buffer, CollectionsKt.n0(tensorShape), null));
            }
            // The callback runs while the lock is still held, so it sees the reused buffers before
            // any other inference can change them.
            return callback.invoke(result);
        } finally {
            RecordingCounters.lock.unlock();
        }
    }

    @Override
    public Map<String, OnnxTensor2> run(Map<String, OnnxTensor2> inputTensors) {
        return (Map) runInference(inputTensors, new DispatchFunction((byte) 27));
    }

    /** Runs the given setup step; on failure releases everything allocated so far and rethrows. */
    public <T> T executeOrClose(Function0<? extends T> runOrThrow) {
        // Any Throwable from the step triggers close(). Errors from close are discarded so that
        // the step's own error is the one rethrown.
        try {
            return runOrThrow.invoke();
        } catch (Throwable runBody) {
            try {
                close();
            } catch (Throwable closeError) {
                new Result.Failure(closeError);
            }
            throw runBody;
        }
    }

    @Override
    public void close() {
        // Each buffer is closed in its own try, so one failing close does not skip the rest. The
        // compiled model is closed last, after all the buffers.
        try {
            for (TensorBuffer tensorBuffer : this.inputBuffers) {
                try {
                    (tensorBuffer).close();
                } catch (Throwable e2) {
                    new Result.Failure(e2);
                }
            }
        } catch (Throwable cause) {
            new Result.Failure(cause);
        }
        try {
            for (TensorBuffer tensorBuffer2 : this.outputBuffers) {
                try {
                    (tensorBuffer2).close();
                } catch (Throwable e3) {
                    new Result.Failure(e3);
                }
            }
        } catch (Throwable cause2) {
            new Result.Failure(cause2);
        }
        try {
            (this.compiledModel).close();
        } catch (Throwable th) {
            new Result.Failure(th);
        }
    }
}
