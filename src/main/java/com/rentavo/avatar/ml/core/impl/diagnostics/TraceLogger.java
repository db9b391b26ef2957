package com.rentavo.avatar.ml.core.impl.diagnostics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CaseFunction;

public final class TraceLogger {
    /**
     * A single sink shared by every logger instance.
     */
    public static final CaseFunction defaultSink = new CaseFunction((byte) 19);
    public final Function0 provider;
    public final Function1 sink;

    static {
        new TraceLogger();
    }

    /**
     * Every instance gets the shared provider and the shared default sink.
     */
    public TraceLogger() {
        SpeakTrace$1 speakTrace = SpeakTrace$1.instance;
        speakTrace.getClass();
        this.provider = speakTrace;
        this.sink = defaultSink;
    }

    public static void trace(TraceLogger traceLogger, String message) {
        // Only the logger argument is null-checked here.
        traceLogger.getClass();
    }
}
