/*
 * Wraps a compiled single-input face model so a caller passes one float tensor and gets named
 * output tensors back. The constructor compiles the model and sizes a reusable float array from
 * the one declared input shape. It then fetches the output specs and the model's input and output
 * tensor buffers; a failure at any step closes what exists and rethrows. runWith copies the input
 * into that array and runs the model under a lock shared through RecordingCounters. It converts
 * each spec's output tensor into TensorData, adds timings to TransferCounters and hands the map to
 * a block after unlocking. close releases input buffers, then output buffers, then the model.
 */
package unnamed;

import com.google.ai.edge.litert.CompiledModel;
import com.google.ai.edge.litert.Environment;
import com.google.ai.edge.litert.TensorBuffer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaceDecoder implements InferenceModel {
   public final String name;
   public final CompiledModel model;
   /**
    * This array is reused on every call, so it is filled only while the shared lock is held. Its
    * length is fixed at construction.
    */
   public final float[] inputBuffer;
   /**
    * Despite the field name, this list holds OutputSpec entries from the options. runWith iterates
    * them to name, shape and locate each output.
    */
   public final List inputNames;
   public final List inputTensors;
   public final List outputTensors;

   public FaceDecoder(File modelFile, InferenceOptions options, Environment environment, AcceleratorSet accelerators) {
      this.name = modelFile.getName();
      int unused = CompiledModel.e;
      String absolutePath = modelFile.getAbsolutePath();
      this.model = ComponentButtons.compile(absolutePath, accelerators, environment);
      int elementCount;
      int[] shape;
      try {
         ArrayList inputs = options.inputs;
         int size = inputs.size();
         elementCount = 1;
         // Exactly one input spec is accepted. Zero or several specs throw before any buffer is
         // sized.
         if (size != 1) {
            String message = "face decoder expects 1 input, model has " + inputs.size();
            throw new IllegalArgumentException(message.toString());
         }

         shape = ((TensorSpec)CollectionsKt.b0(inputs)).shape;
      } catch (Throwable error) {
         // On failure, close is attempted and any error it raises is caught and dropped, so the
         // original error is the one rethrown. The later steps follow the same pattern.
         try {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            this.close();
         } catch (Throwable closeError) {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            new Result.Failure(closeError);
         }

         throw error;
      }

      // The element count is the product of the shape dimensions. For example, shape {1, 128, 128,
      // 3} gives 49152 floats, and any zero dimension gives an empty buffer.
      for (int dimension : shape) {
         elementCount *= dimension;
      }

      this.inputBuffer = new float[elementCount];
      // The output spec list comes from the options through this factory. It is evaluated once
      // here and kept for every run.
      Function0 namesFactory = new SwitchedFunction0(options, (byte)26);
      Object names;
      try {
         names = namesFactory.invoke();
      } catch (Throwable error) {
         try {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            this.close();
         } catch (Throwable closeError) {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            new Result.Failure(closeError);
         }

         throw error;
      }

      this.inputNames = (List)names;
      ArrayList inputs;
      try {
         // These tensor buffer lists are fetched once and reused on every run, then released by
         // close.
         inputs = CompiledModel.g(this.model);
      } catch (Throwable error) {
         try {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            this.close();
         } catch (Throwable closeError) {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            new Result.Failure(closeError);
         }

         throw error;
      }

      this.inputTensors = inputs;
      ArrayList outputs;
      try {
         outputs = CompiledModel.m(this.model);
      } catch (Throwable error) {
         try {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            this.close();
         } catch (Throwable closeError) {
            ConstructorMarkerHolder2 resultCompanion = Result.b;
            new Result.Failure(closeError);
         }

         throw error;
      }

      this.outputTensors = outputs;
   }

   @Override
   public final Map run(Map inputs) {
      return (Map)this.runWith(inputs, new DispatchFunction((byte)25));
   }

   @Override
   public final Object runWith(Map tensors, Function1 block) {
      try {
         List outputTensors = this.outputTensors;
         List inputTensors = this.inputTensors;
         // The input comes from the map's values, and the keys are not read. Its remaining float
         // count must equal the buffer length exactly.
         FloatBuffer input = ((TensorData)CollectionsKt.a0((Iterable)tensors.values())).floats;
         int remaining = input.remaining();
         float[] inputBuffer = this.inputBuffer;
         if (remaining == inputBuffer.length) {
            ReentrantLock lock = RecordingCounters.lock;
            // The fast path takes the lock without timing. Only a contended acquisition adds its
            // wait time and increments the wait count.
            if (!lock.tryLock()) {
               long waitStart = System.nanoTime();
               lock.lock();
               RecordingCounters.waitNanos.addAndGet(System.nanoTime() - waitStart);
               RecordingCounters.waitCount.incrementAndGet();
            }

            Map outputs;
            try {
               long startNanos = System.nanoTime();
               // duplicate() reads through an independent position, so the caller's buffer
               // position is unchanged and the same TensorData can be passed again.
               input.duplicate().get(inputBuffer);
               ((TensorBuffer)CollectionsKt.b0(inputTensors)).m(inputBuffer);
               // The three timestamps split the call into input copy, model run and output
               // conversion. Those intervals are added to TransferCounters after the loop.
               long runStartNanos = System.nanoTime();
               CompiledModel.o(this.model, inputTensors, outputTensors);
               long runEndNanos = System.nanoTime();
               Iterable specs = this.inputNames;
               // The map is sized from the spec count with at least 16 slots. LinkedHashMap keeps
               // the outputs in spec order.
               int capacity = MapCapacity.capacityFor(CollectionUtils.collectionSizeOrDefault(specs, 10));
               outputs = new LinkedHashMap(capacity < 16 ? 16 : capacity);
               Iterator iterator = specs.iterator();

               while(iterator.hasNext()) {
                  OutputSpec spec = (OutputSpec)iterator.next();
                  String outputName = spec.name;
                  long[] shape = spec.shape;
                  int index = spec.index;
                  boolean quantized = spec.quantized;
                  String modelName = this.name;
                  TensorData data;
                  // Quantized specs keep the raw bytes in a ByteBuffer and get an empty float
                  // part. Other specs wrap the float array and get no byte buffer.
                  if (quantized) {
                     byte[] bytes = ((TensorBuffer)outputTensors.get(index)).g();
                     // Each output's length must equal the element count of its spec shape; for
                     // example, shape {1, 468, 3} needs 1404 values. A mismatch fails the run with
                     // the model and output names in the message.
                     if (bytes.length != Axis.elementCount(shape)) {
                        String message = "face decoder (" + modelName + ") output " + outputName + ": readInt8 returned " + bytes.length
                                + " bytes, expected " + Axis.elementCount(shape);
                        throw new IllegalArgumentException(message.toString());
                     }

                     data = new TensorData(TensorData.EMPTY_FLOATS, shape, ByteBuffer.wrap(bytes));
                  } else {
                     float[] floats = ((TensorBuffer)outputTensors.get(index)).f();
                     if (floats.length != Axis.elementCount(shape)) {
                        String message = "face decoder (" + modelName + ") output " + outputName + ": readFloat returned " + floats.length
                                + " floats, expected " + Axis.elementCount(shape);
                        throw new IllegalArgumentException(message.toString());
                     }

                     data = new TensorData(Objects.requireNonNull(FloatBuffer.wrap(floats)), shape, null);
                  }

                  outputs.put(outputName, data);
               }

               AtomicLong inputCounter = TransferCounters.inputNanos;
               long outputNanos = System.nanoTime() - runEndNanos;
               TransferCounters.inputNanos.addAndGet(runStartNanos - startNanos);
               TransferCounters.runNanos.addAndGet(runEndNanos - runStartNanos);
               TransferCounters.outputNanos.addAndGet(outputNanos);
               TransferCounters.runCount.incrementAndGet();
            } catch (Throwable error) {
               RecordingCounters.lock.unlock();
               throw error;
            }

            RecordingCounters.lock.unlock();
            return block.invoke(outputs);
         }

         // This is reached only on a size mismatch. The message carries both the actual and the
         // expected float counts.
         DispatchingAdapter.throwIllegalArgumentValue(MessageBuilder.formatCounts("face-decoder input has ", input.remaining(), inputBuffer.length, " floats, expected "));
         return null;
      } catch (Throwable thrown) {
         // Every error, including the size and length checks above, is rethrown as is without
         // wrapping.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      // A failure from each buffer's close is caught and discarded, so the remaining buffers and
      // the model still get closed. A failure during iteration itself is swallowed the same way.
      try {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         Iterator iterator = this.inputTensors.iterator();

         while(iterator.hasNext()) {
            ClosableBuffer buffer = (TensorBuffer)iterator.next();
            try {
               ConstructorMarkerHolder2 itemCompanion = Result.b;
               buffer.close();
            } catch (Throwable error) {
               ConstructorMarkerHolder2 itemCompanion = Result.b;
               new Result.Failure(error);
            }
         }
      } catch (Throwable error) {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         new Result.Failure(error);
      }

      try {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         Iterator iterator = this.outputTensors.iterator();

         while(iterator.hasNext()) {
            ClosableBuffer buffer = (TensorBuffer)iterator.next();
            try {
               ConstructorMarkerHolder2 itemCompanion = Result.b;
               buffer.close();
            } catch (Throwable error) {
               ConstructorMarkerHolder2 itemCompanion = Result.b;
               new Result.Failure(error);
            }
         }
      } catch (Throwable error) {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         new Result.Failure(error);
      }

      try {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         // The model is closed last, after the tensor buffers that were fetched from it.
         this.model.close();
      } catch (Throwable error) {
         ConstructorMarkerHolder2 resultCompanion = Result.b;
         new Result.Failure(error);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
