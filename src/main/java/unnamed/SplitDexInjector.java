/*
 * Holds three unrelated static helpers. `ChatMessageLoader` is a composable that draws a loader
 * bubble with the usual restart-group bookkeeping. `describeResponse` formats an HTTP response
 * summary. `injectDexElements` uses reflection to append an APK to a class loader's
 * `pathList.dexElements` array if it is not already listed. When building the new elements reports
 * IO errors, it stores them and throws a `zzbh` error.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.splitinstall.internal.zzbh;
import com.google.android.play.core.splitinstall.internal.zzbl;
import com.rentavo.app.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Response;

public abstract class SplitDexInjector {
    public static final void ChatMessageLoader(Modifier2 rememberedModifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        // The group key 483484967 identifies this group. Every path through the method reaches
        // `endRestartGroup`, which must pair with this call.
        startRestartGroup.startRestartGroup(483484967);
        int dirty;
        // When the caller's bits 1 and 2 (mask 6) are both clear, the modifier's change state is
        // unknown, so it is checked here. `dirty` gets 4 if the modifier changed and 2 if not,
        // ORed with `changed`. For example, `changed` = 0 with an unchanged modifier gives `dirty`
        // = 2, so `(dirty & 3) != 2` is false.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(rememberedModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The colors and shape come from `ColorSchemeLocal` and `ShapesLocal`. The loader
            // animation is `R.raw.chat_message_user_loader`, and padding of 65, 13, 20 and 8 is
            // added around the passed modifier.
            GlobalUiStateStore.LoaderBubble(((CustomColorScheme) startRestartGroup.consume(ColorSchemeLocal.key)).background, ((CustomShape) startRestartGroup.consume(ShapesLocal.key)).roundedMyMessageItem, true, false, R.raw.chat_message_user_loader, AppHelpers.paddingRaw(rememberedModifier, 65.0f, 13.0f, 20.0f, 8.0f), startRestartGroup, 3456);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The recompose block captures the original `changed`, not `dirty`, with selector 7. A
            // later recomposition therefore re-runs this method with the same inputs.
            recomposeScopeEndRestartGroup.block = new ChatLoaderCallback(rememberedModifier, changed, (byte) 7);
        }
    }

    public static final String describeResponse(Response response) {
        int code = response.d;
        HttpUrl url = response.a.a;
        String message = response.c;
        // Produces, for example, "(404,  " followed by the URL, then "). ", a newline and the
        // message. Note the two spaces after the comma.
        return "(" + code + ",  " + url + "). \n" + message;
    }

    // Adds the given APK to the class loader's dex path unless it is already there.
    public static boolean injectDexElements(ClassLoader existingLoader, File optimizedDir, File sourceApk, boolean isSystem, ProtoValueSupplier sharedMemory, String fileName, FlagValueSupplier mappedByteBuffer) {
        // This list is handed to `makePathElements` as its third argument, and its entries are
        // treated below as `IOException`s.
        ArrayList suppressedExceptions = new ArrayList<>();
        // The loader's `pathList` field is read reflectively. A read failure is rethrown as
        // `zzbl`, with a message naming the field and the loader's class.
        Field field = ProfileUiUtils.findField(existingLoader, "pathList");
        Object pathList;
        try {
            pathList = Object.class.cast(field.get(existingLoader));
        } catch (Exception e) {
            String name = field.getName();
            String loaderType = existingLoader.getClass().getName();
            String expectedType = Object.class.getName();
            String message = StringBuilders.of("Failed to get value of field ", name, " of type ", loaderType, " on object of type ")
                    .append(expectedType).toString();
            throw new zzbl(message, e);
        }
        // `getArray` gives the current elements for the duplicate check, and the same accessor's
        // `addAll` later appends the new elements to that field.
        ReflectiveArrayAppender reflectiveArrayAppender = ProfileUiUtils.createArrayFieldAccessor(pathList, "dexElements", Object.class);
        List dexElements = Arrays.asList((Object[]) reflectiveArrayAppender.getArray());
        ArrayList existingFiles = new ArrayList<>();
        for (Object element : dexElements) {
            // The field whose name is the `fileName` argument is read from each element. Its value
            // is cast to `File` and collected.
            Field field2 = ProfileUiUtils.findField(element, fileName);
            Object elementFile;
            try {
                elementFile = File.class.cast(field2.get(element));
            } catch (Exception e) {
                String name = field2.getName();
                String elementType = element.getClass().getName();
                String expectedType = File.class.getName();
                String message = StringBuilders.of("Failed to get value of field ", name, " of type ", elementType, " on object of type ")
                        .append(expectedType).toString();
                throw new zzbl(message, e);
            }
            existingFiles.add((File) elementFile);
        }
        // If a collected file equals `sourceApk`, nothing is changed and the method still returns
        // true. Such repeated calls therefore have no effect.
        if (!existingFiles.contains(sourceApk)) {
            Object[] args = new Object[3];
            Set files = Collections.singleton(sourceApk);
            args[0] = new ArrayList<>(files);
            args[1] = optimizedDir;
            args[2] = suppressedExceptions;
            Class[] parameterTypes = {List.class, File.class, List.class};
            // `makePathElements` is looked up on `pathList`'s runtime class by the signature
            // (`List`, `File`, `List`). It is invoked with a one-item list holding `sourceApk`,
            // `optimizedDir` and the collector list.
            Method method = ProfileUiUtils.findMethod(pathList.getClass(), "makePathElements", parameterTypes);
            Object newElements;
            try {
                newElements = Object[].class.cast(method.invoke(pathList, args));
            } catch (Exception e) {
                String message = "Failed to invoke method makePathElements on an object of type "
                        + String.valueOf(pathList.getClass());
                throw new zzbl(message, e);
            }
            // The new elements are appended before the error check, so they stay in place even
            // when the method goes on to throw.
            reflectiveArrayAppender.addAll(Arrays.asList((Object[]) newElements));
            // Each collected `IOException` is logged under "SplitCompat" and attached to one
            // `zzbh` through a reflective `addSuppressed`, and failures of that call are ignored.
            // The list is then appended to `dexElementsSuppressedExceptions` before the `zzbh` is
            // thrown.
            if (!suppressedExceptions.isEmpty()) {
                zzbh zzbhVar = new zzbh("DexPathList.makeDexElement failed");
                int size = suppressedExceptions.size();
                for (int i = 0; i < size; i++) {
                    Object[] suppressedArgs = new Object[1];
                    IOException e = (IOException) suppressedExceptions.get(i);
                    suppressedArgs[0] = e;
                    Log.e("SplitCompat", "DexPathList.makeDexElement failed", e);
                    try {
                        Class[] throwableType = {Throwable.class};
                        Throwable.class.getDeclaredMethod("addSuppressed", throwableType).invoke(zzbhVar, suppressedArgs);
                    } catch (Exception ignored) {
                    }
                }
                ProfileUiUtils.createArrayFieldAccessor(pathList, "dexElementsSuppressedExceptions", IOException.class).addAll(suppressedExceptions);
                throw zzbhVar;
            }
        }
        // True is returned both when `sourceApk` was already present and when it was appended
        // without reported errors.
        return true;
    }
}
