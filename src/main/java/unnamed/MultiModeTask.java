/*
 * The first constructor always sets mode 0, while the second takes any mode. Any mode other than 0
 * or 1 runs the range job. subject and source are untyped and cast on each call, so each mode
 * needs the matching types or invoke throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Function0 with three variants: batch-size probing that collects failure messages, building
 * per-element descriptors, and shifting a text range into a string's bounds.
 */
public final class MultiModeTask implements Function0 {
    public final byte mode;
    public final int count;
    public final Object subject;
    public final Object source;

    public MultiModeTask(BatchRunner subject, BatchConfig source, int count) {
        this.mode = 0;
        this.subject = subject;
        this.source = source;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                BatchRunner runner = (BatchRunner) this.subject;
                // Batch sizes come from the progression between count and the config's maxBatch,
                // combined with count by CollectionsKt.X.
                ArrayList batchSizes = CollectionsKt.X(RangeUtils.progression(this.count, ((BatchConfig) this.source).maxBatch), this.count);
                ArrayList failures = new ArrayList();
                for (Number number : (ArrayList<Number>) batchSizes) {
                    int batchSize = number.intValue();
                    Object outcome;
                    // Catching Throwable turns any failure from run, errors included, into a
                    // Result.Failure, so the loop keeps probing the remaining sizes.
                    try {
                        outcome = runner.run(batchSize);
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }
                    Throwable error = Result.a(outcome);
                    String message = null;
                    if (error != null) {
                        // Example: a failing batch size 4 gives "face_decoder_b4: " followed by
                        // the throwable's toString.
                        message = "face_decoder_b" + batchSize + ": " + error;
                    }
                    if (message != null) failures.add(message);
                }
                // The list is empty when no batch size yielded a throwable.
                return failures;
            }
            case 1: {
                String serialName = (String) this.subject;
                PluginGeneratedSerialDescriptor descriptor = (EnumSerialDescriptor) this.source;
                // count must not exceed the length of descriptor.e, or the loop throws
                // ArrayIndexOutOfBoundsException.
                SerialDescriptor[] descriptors = new SerialDescriptor[this.count];
                for (int i = 0; i < this.count; i++) {
                    // Each name is serialName, a dot, and the i-th entry of e.
                    descriptors[i] = CloseableUtil.buildDescriptor(serialName + "." + descriptor.e[i], x59.t, new SerialDescriptor[0]);
                }
                return descriptors;
            }
            default: {
                String text = (String) this.subject;
                IntRange intRange = (IntRange) ((StateHolder6) this.source).getValue();
                // Both ends move left by count, are floored at 0 and held within the text, and the
                // end never precedes the start. For text length 10, range 3..12 with count 5 gives
                // 0..7, and range 8..20 with count 2 gives 6..10.
                return new IntRange(
                    FloatMath.coerceIn(Math.max(0, intRange.getFirst() - this.count), 0, text.length()),
                    FloatMath.coerceIn(Math.max(0, intRange.getLast() - this.count), FloatMath.coerceIn(Math.max(0, intRange.getFirst() - this.count), 0, text.length()), text.length())
                );
            }
        }
    }

    public MultiModeTask(byte mode, int count, Object source, String subject) {
        this.mode = mode;
        this.count = count;
        this.subject = subject;
        this.source = source;
    }

}
