package com.rentavo.avatar.ml.runtime.impl;

import java.util.List;

import unnamed.IndexOverflowHelper;
import unnamed.TaggedHolder2;

public abstract class NativeRuntimeLibs {
    /**
     * Native library names grouped by runtime, next to the shared loader.
     */
    public static final List onnxLibNames = kotlin.collections.a.c("onnxruntime");
    public static final List liteRtLibNames = IndexOverflowHelper.listOf(new String[]{"LiteRt", "LiteRtClGlAccelerator"});
    public static final TaggedHolder2 nativeLibLoader = new TaggedHolder2(RuntimeNativeLibs$loader$1.INSTANCE, (byte) 20);
}
