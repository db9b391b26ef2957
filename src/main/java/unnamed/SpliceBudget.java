/*
 * Builds two arrays of limits, per-unit and fixed, with one entry for each SpliceScheduler.Kind in
 * getEntries order. Each entry starts from the kind's own default and can be overridden by a
 * numeric setting. Because Math.min is applied, a setting can only lower a limit, never raise it.
 * limitKey builds the setting names from the kind's name.
 */
package unnamed;

import com.rentavo.avatar.ml.core.impl.scheduling.SpliceScheduler;

import java.util.List;
import java.util.Locale;

public final class SpliceBudget {
    public final TimedValueStore settings;
    public final ScheduleLimit[] perUnitLimits;
    public final ScheduleLimit[] fixedLimits;
    public final String speakSuffix;

    /**
     * speakSuffix is set first because limitKey, called by both loops below, reads it.
     */
    public SpliceBudget(TimedValueStore settings) {
        this.settings = settings;
        this.speakSuffix = "";
        int count = SpliceScheduler.Kind.getEntries().size();
        ScheduleLimit[] numArr = new ScheduleLimit[count];
        for (int i = 0; i < count; i++) {
            List entries = SpliceScheduler.Kind.getEntries();
            SpliceScheduler.Kind spliceScheduler$Kind = (SpliceScheduler.Kind) entries.get(i);
            double d = ((SpliceScheduler.Kind) entries.get(i)).perUnit;
            Number nValue = this.settings.getValue(limitKey(spliceScheduler$Kind, "per_unit"));
            // A null value means no setting exists, and the default is kept. With a default of
            // 5.0, a setting of 3 gives 3.0 and a setting of 8 still gives 5.0.
            if (nValue != null) {
                d = Math.min(nValue.doubleValue(), d);
            }
            numArr[i] = new ScheduleLimit(d);
        }
        // Index i matches position i in getEntries, so callers look limits up by that position.
        this.perUnitLimits = numArr;
        int count2 = SpliceScheduler.Kind.getEntries().size();
        ScheduleLimit[] numArr2 = new ScheduleLimit[count2];
        for (int i2 = 0; i2 < count2; i2++) {
            List entries = SpliceScheduler.Kind.getEntries();
            SpliceScheduler.Kind spliceScheduler$Kind2 = (SpliceScheduler.Kind) entries.get(i2);
            double fixed = ((SpliceScheduler.Kind) entries.get(i2)).fixed;
            Number nValue2 = this.settings.getValue(limitKey(spliceScheduler$Kind2, "fixed"));
            if (nValue2 != null) {
                fixed = Math.min(nValue2.doubleValue(), fixed);
            }
            numArr2[i2] = new ScheduleLimit(fixed);
        }
        this.fixedLimits = numArr2;
    }

    /**
     * The key is "splice_", then the lower-cased kind name, then speakSuffix for SPEAK only, then
     * "_" and str. Locale.ROOT keeps lower-casing the same under every device locale.
     */
    public final String limitKey(SpliceScheduler.Kind kind, String str) {
        return "splice_" + kind.name().toLowerCase(Locale.ROOT) + (kind == SpliceScheduler.Kind.SPEAK ? this.speakSuffix : "") + "_" + str;
    }
}
