/*
 * A holder whose untyped fields take different roles depending on which constructor made it. The
 * first constructor records an executor, a font resolver, a string and a file, and picks an
 * SDK-specific byte array; openAssetStream and dispatchResult work with that executor and
 * resolver. The second constructor records text, style, a ready flag, density, chat settings and a
 * span list, which updateParagraph uses to build and cache a Paragraph for the current layout
 * direction.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.compose.ui.unit.LayoutDirection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;

public final class TextLayoutHolder {
    public final Object density;
    public final Object executor;
    public Object fontLoader;
    public Object paragraphCache;
    public boolean ready = false;
    public final Object resolver;
    public final Object spans;
    public Serializable layoutDirection;

    public TextLayoutHolder(AssetManager assetManager, Executor executor, FontResolver fontResolver, String str, File file) {
        byte[] bArr;
        this.executor = executor;
        this.resolver = fontResolver;
        this.paragraphCache = str;
        this.spans = file;
        // API 31 and above use sdk31Version, 28 to 30 use sdk28Version, and any older level stores
        // null.
        if (Build.VERSION.SDK_INT >= 31) {
            bArr = Axis.sdk31Version;
        } else {
            switch (Build.VERSION.SDK_INT) {
                case 28:
                case 29:
                case 30:
                    bArr = Axis.sdk28Version;
                    break;
                default:
                    bArr = null;
                    break;
            }
        }
        this.density = bArr;
    }

    public void updateParagraph(LayoutDirection layoutDirection) {
        Paragraph paragraph = (Paragraph) this.paragraphCache;
        // A cached paragraph is reused unless none exists, the layout direction has changed or the
        // paragraph reports itself stale.
        if (paragraph == null || layoutDirection != (LayoutDirection) this.layoutDirection || paragraph.isStale()) {
            // The direction is stored before rebuilding, so the next call with the same direction
            // reuses this paragraph.
            this.layoutDirection = layoutDirection;
            // The style is resolved against the layout direction before the paragraph is built.
            this.paragraphCache = new Paragraph((AnnotatedText) this.executor, CornerTreatments.resolve((TextStyle) this.resolver, layoutDirection), (List) this.spans, (DensityInfo) this.density, (ChatSettings) this.fontLoader);
        }
    }

    public FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((FontResolver) this.resolver).reportFailure();
            }
            return null;
        }
    }

    public void dispatchResult(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new ActionRunnable(this, i, serializable));
    }

    public TextLayoutHolder(AnnotatedText annotatedText, TextStyle textStyle, boolean z, DensityInfo densityInfo, ChatSettings chatSettings, List list) {
        this.executor = annotatedText;
        this.resolver = textStyle;
        this.ready = z;
        this.density = densityInfo;
        this.fontLoader = chatSettings;
        this.spans = list;
    }
}
