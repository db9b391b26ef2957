/*
 * Holds a trace clock provider and a sink that sends each line to Logger.debug; loading the class
 * builds one throwaway instance, which null-checks the clock during class initialisation.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import unnamed.Logger;

public final class TraceLogger {
    /**
     * The line is passed as the single argument of a "%s" pattern.
     */
    public static final Function1<String, Unit> defaultSink = line -> {
        Logger.debug("%s", line);
        return Unit.INSTANCE;
    };
    public final Function0 provider;
    public final Function1 sink;

    static {
        new TraceLogger();
    }

    public TraceLogger() {
        Function0 speakTrace = SpeakTraceClockKt.getSpeakTraceClock();
        speakTrace.getClass();
        this.provider = speakTrace;
        this.sink = defaultSink;
    }

    public static void trace(TraceLogger traceLogger, String message) {
        traceLogger.getClass();
    }
}
