package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A loaded model: runs named input tensors ({@link OnnxTensor2}) and gives named outputs.
 */
public interface ModelRunner extends AutoCloseable {
    /** Runs and returns outputs that stay valid after the call. */
    Map<String, OnnxTensor2> run(Map<String, OnnxTensor2> inputs);

    /** Runs and hands the outputs to block while they are still backed by the runtime. */
    Object runWith(Map<String, OnnxTensor2> inputs, Function1 block);

    @Override
    void close();
}
