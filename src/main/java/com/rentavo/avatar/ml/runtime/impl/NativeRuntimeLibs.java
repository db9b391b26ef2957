/*
 * Lists the native library names for ONNX Runtime and LiteRT and shares one NativeLibLoader whose
 * load action calls System.loadLibrary on a given name.
 */
package com.rentavo.avatar.ml.runtime.impl;

import java.util.List;

import unnamed.NativeLibLoader;

public abstract class NativeRuntimeLibs {
    public static final List<String> onnxLibNames = List.of("onnxruntime");
    public static final List<String> liteRtLibNames = List.of("LiteRt", "LiteRtClGlAccelerator");
    public static final NativeLibLoader nativeLibLoader = new NativeLibLoader(name -> {
        System.loadLibrary(name);
        return kotlin.Unit.INSTANCE;
    });
}
