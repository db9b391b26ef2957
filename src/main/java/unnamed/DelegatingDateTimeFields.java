/*
 * Presents one set of date and time fields through getters and setters that read and write two
 * held objects. Year, month and the min, max and current values go to DateFields, and the rest go
 * to TimeFields. Nothing is stored here, so every change lands in those objects and is seen by
 * anyone else holding them. copy builds new holder objects from the current values and returns a
 * new instance over them.
 */
package unnamed;

import kotlinx.datetime.format.AmPmMarker;

public final class DelegatingDateTimeFields implements NumericRange, DateTimeFieldSource, CopyableValue {
    /**
     * Holds the year/month pair and the min, max and current values; the reference is kept as
     * passed in, not copied.
     */
    public final DateFields dateFields;
    /**
     * Holds the minute, second, sub-second parts, day of week, AM/PM marker and time zone, again
     * by the reference passed in.
     */
    public final TimeFields timeFields;

    public DelegatingDateTimeFields(DateFields dateFields, TimeFields timeFields) {
        this.dateFields = dateFields;
        this.timeFields = timeFields;
    }

    @Override
    public final void setMinute(Integer value) {
        this.timeFields.minute = value;
    }

    @Override
    public final Integer getCurrentValue() {
        return this.dateFields.currentValue;
    }

    @Override
    public final Integer getSecond() {
        return this.timeFields.second;
    }

    @Override
    public final void setSecond(Integer value) {
        this.timeFields.second = value;
    }

    @Override
    public final AmPmMarker getAmPm() {
        return this.timeFields.amPm;
    }

    @Override
    public final void setMaxValue(Integer value) {
        this.dateFields.maxValue = value;
    }

    @Override
    public final FractionValue getTimeZone() {
        // The time zone is reached through TimeFields accessors rather than a field, unlike the
        // other time values.
        return this.timeFields.getTimeZone();
    }

    @Override
    public final Integer getMonth() {
        // The month lives in the second slot of the year/month pair; the year is in the first.
        return this.dateFields.yearMonth.second;
    }

    @Override
    public final void setMonth(Integer value) {
        this.dateFields.yearMonth.second = value;
    }

    @Override
    public final Integer getDayOfWeek() {
        return this.timeFields.dayOfWeek;
    }

    @Override
    public final void setCurrentValue(Integer value) {
        this.dateFields.currentValue = value;
    }

    @Override
    public final void setDayOfWeek(Integer value) {
        this.timeFields.dayOfWeek = value;
    }

    @Override
    public final Integer getNanosecond() {
        return this.timeFields.nanosecond;
    }

    @Override
    public final Integer getMinute() {
        return this.timeFields.minute;
    }

    @Override
    public final void setTimeZone(FractionValue fractionValue) {
        this.timeFields.setTimeZone(fractionValue);
    }

    @Override
    public final void setAmPm(AmPmMarker amPmMarker) {
        this.timeFields.amPm = amPmMarker;
    }

    @Override
    public final void setMinValue(Integer value) {
        this.dateFields.minValue = value;
    }

    @Override
    public final Integer getMaxValue() {
        return this.dateFields.maxValue;
    }

    @Override
    public final void setYear(Integer value) {
        this.dateFields.yearMonth.first = value;
    }

    @Override
    public final Integer getYear() {
        return this.dateFields.yearMonth.first;
    }

    @Override
    public final void setMillisecond(Integer value) {
        this.timeFields.millisecond = value;
    }

    @Override
    public final Integer getMillisecond() {
        return this.timeFields.millisecond;
    }

    @Override
    public final Integer getMinValue() {
        return this.dateFields.minValue;
    }

    @Override
    public final void setNanosecond(Integer nanosecond) {
        this.timeFields.nanosecond = nanosecond;
    }

    @Override
    public final Object copy() {
        IntegerPair yearMonth = this.dateFields.yearMonth;
        Integer first = yearMonth.first;
        Integer second = yearMonth.second;
        // A fresh pair, so setYear or setMonth on the copy never reach the original pair.
        IntegerPair integerPair = new IntegerPair(first, second);
        Integer maxValue = this.dateFields.maxValue;
        Integer minValue = this.dateFields.minValue;
        Integer currentValue = this.dateFields.currentValue;
        // Argument order follows the constructor: pair, max, min, then current.
        DateFields dateFields = new DateFields(integerPair, maxValue, minValue, currentValue);
        Integer nanosecond = this.timeFields.nanosecond;
        Integer second2 = this.timeFields.second;
        AmPmMarker amPm = this.timeFields.amPm;
        Integer millisecond = this.timeFields.millisecond;
        Integer dayOfWeek = this.timeFields.dayOfWeek;
        // Constructor order is nanosecond, second, AM/PM, millisecond, day of week, then minute;
        // swapping two Integer arguments would still compile.
        TimeFields timeFields = new TimeFields(nanosecond, second2, amPm, millisecond, dayOfWeek, this.timeFields.minute);
        return new DelegatingDateTimeFields(dateFields, timeFields);
    }
}
