/*
 * Returns a value chosen by the kind byte each time it is invoked. Kinds 5 and 6 give serializers,
 * kinds 7 and 8 give year-month formatters, and the other kinds return the results of Braze static
 * methods. Kinds 5 to 8 build a new object on every call; the rest return whatever the named
 * static methods produce.
 */
package unnamed;

import com.braze.support.WebContentUtils;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.support.WebViewUtilsKt;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final byte kind;

    public ConstantProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The byte widens with its sign, so negative kinds, like kinds above 28, fall through to
        // the final com.braze.events.a.M call.
        int i = this.kind;
        if (i == 0) {
            return ViewUtils.g();
        } else if (i == 1) {
            return WebContentUtils.f();
        } else if (i == 2) {
            return WebContentUtils.k();
        } else if (i == 3) {
            return WebContentUtils.d();
        } else if (i == 4) {
            return WebViewUtilsKt.a();
        } else if (i == 5) {
            return new ArrayListSerializer(StringSerializer.INSTANCE, new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0), (byte) 1);
        } else if (i == 6) {
            return new DefaultedHolder(DefinitionSerializer.INSTANCE, (byte) 0);
        } else if (i == 7) {
            // Kind 7 assembles a year, a '-' literal and a month on a custom builder, then
            // compiles the result into a CompiledFormat.
            EventSinkWrapper builder = new EventSinkWrapper(new BuilderContainer((byte) 0));
            BaseListener.appendYear(builder);
            UiUtils2.appendChar(builder, '-');
            BaseListener.appendMonth(builder);
            return new CompiledFormat(builder.build());
        } else if (i == 8) {
            // Kind 8 parses case-insensitively a year of 4 to 10 digits, a '-' and a two-digit
            // month; under EXCEEDS_PAD, a year that needs more than four digits is printed with a
            // sign.
            return (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
        } else if (i == 9) {
            return com.braze.events.internal.dispatchmanager.a.a();
        } else if (i == 10) {
            return com.braze.images.a.b();
        } else if (i == 11) {
            return com.braze.models.a.a();
        } else if (i == 12) {
            return com.braze.models.outgoing.event.a.a();
        } else if (i == 13) {
            return com.braze.requests.a.m();
        } else if (i == 14) {
            return com.braze.managers.a.b();
        } else if (i == 15) {
            return com.braze.models.a.b();
        } else if (i == 16) {
            return com.braze.requests.a.g();
        } else if (i == 17) {
            return com.braze.triggers.managers.a.b();
        } else if (i == 18) {
            return com.braze.models.outgoing.event.a.b();
        } else if (i == 19) {
            return com.braze.events.a.b();
        } else if (i == 20) {
            return com.braze.requests.a.l();
        } else if (i == 21) {
            return com.braze.events.a.e();
        } else if (i == 22) {
            return com.braze.events.a.c();
        } else if (i == 23) {
            return com.braze.events.a.d();
        } else if (i == 24) {
            return com.braze.events.a.V();
        } else if (i == 25) {
            return com.braze.events.a.W();
        } else if (i == 26) {
            return com.braze.events.a.n();
        } else if (i == 27) {
            return com.braze.events.a.a();
        } else {
            return i == 28 ? com.braze.events.a.d0() : com.braze.events.a.M();
        }
    }
}
