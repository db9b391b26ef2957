/*
 * Runs an ONNX Runtime session on named float inputs. Each call wraps every input buffer in a new
 * OnnxTensor, runs the session, turns each tensor output into an output tensor through
 * OnnxSessions.createOutputTensor, then closes the result and the inputs. run returns outputs
 * whose float supplier copies through copyFloats, while runWith passes outputs that call the
 * tensor's getFloatBuffer directly to a block that runs before the result is closed, and returns
 * the block's value. Non-tensor outputs are dropped.
 */
package com.rentavo.avatar.ml.runtime.impl;

import ai.onnxruntime.OnnxJavaType;
import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;
import ai.onnxruntime.TensorInfo;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ModelRunner;
import unnamed.LogHolder;
import unnamed.OnnxSessions;
import unnamed.OnnxTensor2;

public final class OnnxModelRunner implements ModelRunner {
    /**
     * Used only to create input tensors; close does not close it.
     */
    public final OrtEnvironment environment;
    public final OrtSession session;

    /**
     * Only the session is null-checked.
     */
    public OnnxModelRunner(OrtEnvironment ortEnvironment, OrtSession ortSession) {
        ortSession.getClass();
        this.environment = ortEnvironment;
        this.session = ortSession;
    }

    /**
     * Returns null for any output value that is not an OnnxTensor, and callers drop such entries.
     * Floats are copied through copyFloats each time the float supplier is invoked.
     */
    public static Pair toCopiedTensorEntry(Map.Entry entry) {
        Object value = entry.getValue();
        OnnxTensor tensor = value instanceof OnnxTensor ? (OnnxTensor) value : null;
        if (tensor == null) {
            return null;
        }
        TensorInfo info = tensor.getInfo();
        String name = (String) entry.getKey();
        OnnxJavaType onnxJavaType = info.type;
        onnxJavaType.getClass();
        long[] shape = info.getShape();
        shape.getClass();
        return new Pair(entry.getKey(), OnnxSessions.createOutputTensor(name, onnxJavaType, shape, () -> copyFloats(tensor), tensor::getByteBuffer));
    }

    /**
     * Like toCopiedTensorEntry, but the float supplier is the tensor's own getFloatBuffer, so no
     * copy is made here and the tensor is read at call time.
     */
    public static Pair toZeroCopyTensorEntry(Map.Entry entry) {
        Object value = entry.getValue();
        OnnxTensor tensor = value instanceof OnnxTensor ? (OnnxTensor) value : null;
        if (tensor == null) {
            return null;
        }
        TensorInfo info = tensor.getInfo();
        String name = (String) entry.getKey();
        OnnxJavaType onnxJavaType = info.type;
        onnxJavaType.getClass();
        long[] shape = info.getShape();
        shape.getClass();
        return new Pair(entry.getKey(), OnnxSessions.createOutputTensor(name, onnxJavaType, shape, tensor::getFloatBuffer, tensor::getByteBuffer));
    }

    @Override
    public final Object runWith(Map inputs, Function1 block) {
        inputs.getClass();
        // Insertion-ordered, so tensors close in the order the inputs were given, and tensors
        // already created are still closed if a later one fails.
        LinkedHashMap inputTensors = new LinkedHashMap(inputs.size());
        Object output;
        try {
            for (Map.Entry entry : (Set<Map.Entry>) inputs.entrySet()) {
                String name = (String) entry.getKey();
                OnnxTensor2 input = (OnnxTensor2) entry.getValue();
                // The duplicate shares the data but has its own position, so rewinding reads from
                // index 0 up to the limit without moving the caller's buffer position.
                FloatBuffer duplicate = input.buffer.duplicate();
                ((Buffer) duplicate).rewind();
                inputTensors.put(name, OnnxTensor.createTensor(this.environment, duplicate, input.shape));
            }
            OrtSession.Result result = this.session.run(inputTensors);
            try {
                ArrayList outputEntries = new ArrayList();
                // Iterates name-to-value entries in the result's order, which the LinkedHashMap
                // below keeps.
                for (Map.Entry entry : result) {
                    Pair zeroCopyTensorEntry = toZeroCopyTensorEntry(entry);
                    if (zeroCopyTensorEntry != null) {
                        outputEntries.add(zeroCopyTensorEntry);
                    }
                }
                LinkedHashMap outputs = new LinkedHashMap();
                kotlin.collections.MapsKt.putAll(outputs, outputEntries);
                // block runs while the result and its tensors are still open.
                output = block.invoke(outputs);
            } catch (Throwable failure) {
                // On failure the result is closed with the failure as cause, so a close error is
                // added as suppressed, and the failure goes to the outer catch.
                try {
                    throw failure;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(result, failure);
                }
            }
            // A close error here also reaches the outer catch, which closes the inputs.
            kotlin.jdk7.AutoCloseableKt.closeFinally(result, null);
        } catch (Throwable failure) {
            // Closes every input tensor, logging each close failure and continuing, then rethrows
            // the original failure unwrapped.
            for (Map.Entry entry : (Set<Map.Entry>) inputTensors.entrySet()) {
                String name = (String) entry.getKey();
                OnnxTensor tensor = (OnnxTensor) entry.getValue();
                Object closeResult;
                try {
                    tensor.close();
                    closeResult = Unit.INSTANCE;
                } catch (Throwable closeFailure) {
                    closeResult = new Result.Failure(closeFailure);
                }
                Throwable closeError = failureOf(closeResult);
                if (closeError != null) {
                    LogHolder.logger.error(closeError, "onnx: failed to close input tensor " + name);
                }
            }
            throw sneakyThrow(failure);
        }
        // On success the inputs close only after block has returned and the result is closed.
        for (Map.Entry entry : (Set<Map.Entry>) inputTensors.entrySet()) {
            String name = (String) entry.getKey();
            OnnxTensor tensor = (OnnxTensor) entry.getValue();
            tensor.close();
            Throwable closeError = failureOf(Unit.INSTANCE);
            if (closeError != null) {
                LogHolder.logger.error(closeError, "onnx: failed to close input tensor " + name);
            }
        }
        return output;
    }

    @Override
    public final Map run(Map inputs) {
        inputs.getClass();
        LinkedHashMap inputTensors = new LinkedHashMap(inputs.size());
        LinkedHashMap outputs;
        try {
            for (Map.Entry entry : (Set<Map.Entry>) inputs.entrySet()) {
                String name = (String) entry.getKey();
                OnnxTensor2 input = (OnnxTensor2) entry.getValue();
                FloatBuffer duplicate = input.buffer.duplicate();
                ((Buffer) duplicate).rewind();
                inputTensors.put(name, OnnxTensor.createTensor(this.environment, duplicate, input.shape));
            }
            OrtSession.Result result = this.session.run(inputTensors);
            try {
                ArrayList outputEntries = new ArrayList();
                for (Map.Entry entry : result) {
                    Pair copiedTensorEntry = toCopiedTensorEntry(entry);
                    if (copiedTensorEntry != null) {
                        outputEntries.add(copiedTensorEntry);
                    }
                }
                outputs = new LinkedHashMap();
                kotlin.collections.MapsKt.putAll(outputs, outputEntries);
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(result, failure);
                }
            }
            kotlin.jdk7.AutoCloseableKt.closeFinally(result, null);
        } catch (Throwable failure) {
            for (Map.Entry entry : (Set<Map.Entry>) inputTensors.entrySet()) {
                String name = (String) entry.getKey();
                OnnxTensor tensor = (OnnxTensor) entry.getValue();
                Object closeResult;
                try {
                    tensor.close();
                    closeResult = Unit.INSTANCE;
                } catch (Throwable closeFailure) {
                    closeResult = new Result.Failure(closeFailure);
                }
                Throwable closeError = failureOf(closeResult);
                if (closeError != null) {
                    LogHolder.logger.error(closeError, "onnx: failed to close input tensor " + name);
                }
            }
            throw sneakyThrow(failure);
        }
        for (Map.Entry entry : (Set<Map.Entry>) inputTensors.entrySet()) {
            String name = (String) entry.getKey();
            OnnxTensor tensor = (OnnxTensor) entry.getValue();
            tensor.close();
            Throwable closeError = failureOf(Unit.INSTANCE);
            if (closeError != null) {
                LogHolder.logger.error(closeError, "onnx: failed to close input tensor " + name);
            }
        }
        return outputs;
    }

    @Override
    public final void close() {
        try {
            this.session.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Copies the remaining floats, so the returned buffer does not share storage with the tensor.
    private static FloatBuffer copyFloats(OnnxTensor tensor) {
        FloatBuffer floatBuffer = tensor.getFloatBuffer();
        float[] data = new float[floatBuffer.remaining()];
        floatBuffer.get(data);
        return FloatBuffer.wrap(data);
    }

    private static Throwable failureOf(Object result) {
        // Extracts the exception of a Result.Failure; any other value, such as Unit from a
        // successful close, gives null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    // rethrows checked runtime errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
