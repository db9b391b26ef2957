/*
 * Function1 over an Integer resource id whose behaviour is picked by variant. Variant 0 opens the
 * resource's raw stream; every other value builds a file name from the resource's entry name, id
 * and extension.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ResourceLoader implements Function1 {
    public final byte variant;
    public final Application context;

    public ResourceLoader(Application application, byte variant) {
        this.variant = variant;
        this.context = application;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                InputStream openRawResource = this.context.getResources().openRawResource(((Integer) obj).intValue());
                // getClass() throws if the stream is null; the stream is returned open, so the
                // caller must close it.
                openRawResource.getClass();
                return openRawResource;
            default:
                int intValue = ((Integer) obj).intValue();
                TypedValue typedValue = new TypedValue();
                this.context.getResources().getValue(intValue, typedValue, true);
                CharSequence charSequence = typedValue.string;
                // The extension is the text after the last dot of the resolved value's string, so
                // "res/raw/intro.mp4" gives "mp4"; with no dot or no string it is empty.
                String extension = charSequence != null ? StringsKt.substringAfterLast(charSequence.toString(), '.', "") : null;
                if (extension == null) {
                    extension = "";
                }
                // Entry name intro with id 42 and extension mp4 gives intro_42.mp4; an empty
                // extension leaves a trailing dot, as in intro_42.
                return this.context.getResources().getResourceEntryName(intValue) + "_" + intValue + "." + extension;
        }
    }
}
