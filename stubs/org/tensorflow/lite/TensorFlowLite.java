// Stands in for TensorFlow Lite's runtime entry (org.tensorflow.lite.TensorFlowLite), which no
// registry here serves: its native runtime is not in this build, so asking its version fails as
// it does where the library can't be loaded.
package org.tensorflow.lite;

public final class TensorFlowLite {
    private TensorFlowLite() {}

    public static String runtimeVersion() {
        throw new UnsatisfiedLinkError("TensorFlow Lite runtime is not in this build");
    }
}
