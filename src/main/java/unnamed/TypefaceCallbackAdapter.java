/*
 * Relays font retrieval results into a shared TypefaceState and a listener. Both outcomes set
 * resolved before the listener is called, so the listener sees the settled state.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackAdapter extends CloseableUtil {

    public final TypefaceState typefaceState;

    public final FontRequestListener listener;

    public TypefaceCallbackAdapter(TypefaceState typefaceState, FontRequestListener fontRequestListener) {
        this.typefaceState = typefaceState;
        this.listener = fontRequestListener;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.typefaceState.resolved = true;
        this.listener.onFontFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TypefaceState typefaceState = this.typefaceState;
        // Restyles the retrieved typeface with the style stored in the state; the listener
        // receives this derived typeface.
        typefaceState.typeface = Typeface.create(typeface, typefaceState.style);
        typefaceState.resolved = true;
        this.listener.onFontApplied(typefaceState.typeface, false);
    }
}
