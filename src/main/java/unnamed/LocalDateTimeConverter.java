/*
 * Mapper that builds a kotlinx LocalDateTime from a DelegatingDateTimeFields by joining its date
 * part and its time part. It reports LocalDateTimeFormat.template as its type descriptor and hands
 * back the provider it was built with.
 */
package unnamed;

import kotlinx.datetime.LocalDateTime;

public final class LocalDateTimeConverter extends BaseMapper {
    public final DualProvider source;

    public LocalDateTimeConverter(DualProvider dualProvider) {
        this.source = dualProvider;
    }

    @Override
    public final DualProvider getSource() {
        return this.source;
    }

    @Override
    public final Copyable getTypeDescriptor() {
        return LocalDateTimeFormat.template;
    }

    @Override
    public final Object convert(Copyable copyable) {
        // Any other Copyable type fails with ClassCastException, and a null input fails on
        // getClass() with NullPointerException.
        DelegatingDateTimeFields delegatingDateTimeFields = (DelegatingDateTimeFields) copyable;
        delegatingDateTimeFields.getClass();
        return new LocalDateTime(delegatingDateTimeFields.date.toLocalDate(), delegatingDateTimeFields.time.toLocalTime());
    }
}
