/*
 * Encodes an execution record by writing its five parts to the context under named fields, in
 * order: threads, exception, app-exit info, signal and binaries. The value must be an
 * ExecutionInfoImpl and the context an EncoderContext, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ReportEncoder implements Encoder2 {
   public static final ReportEncoder INSTANCE = new ReportEncoder();
   public static final FieldDescriptor THREADS = FieldDescriptor.of("threads");
   public static final FieldDescriptor EXCEPTION = FieldDescriptor.of("exception");
   public static final FieldDescriptor APP_EXIT_INFO = FieldDescriptor.of("appExitInfo");
   public static final FieldDescriptor SIGNAL = FieldDescriptor.of("signal");
   public static final FieldDescriptor BINARIES = FieldDescriptor.of("binaries");

   @Override
   public final void encode(Object value, Object context) {
      ExecutionInfo execution = (ExecutionInfo)value;
      EncoderContext encoderContext = (EncoderContext)context;
      List threads = ((ExecutionInfoImpl)execution).threads;
      encoderContext.add(ReportEncoder.THREADS, threads);
      ExecutionInfoImpl impl = (ExecutionInfoImpl)execution;
      ExceptionInfo exception = impl.exception;
      encoderContext.add(EXCEPTION, exception);
      encoderContext.add(APP_EXIT_INFO, impl.appExitInfo);
      encoderContext.add(SIGNAL, impl.signal);
      encoderContext.add(BINARIES, impl.binaries);
   }
}
