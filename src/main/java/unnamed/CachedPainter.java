/*
 * Draws a cached result inside a Compose painter. On each draw it builds a lookup key from the
 * factory, the draw size, the layout direction, the density and a copy of the bounds, all under a
 * lock on the shared cache holder. It reuses the stored result for that key, or builds one through
 * the factory and stores it. It then offsets the canvas by the packed offset in the bounds, draws
 * the result with the current alpha and color filter, and removes the offset again. Alpha and
 * color filter are set beforehand through d and e.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class CachedPainter extends androidx.compose.ui.graphics.painter.a {
    public final hl8 drawFactory;
    public final bl8 bounds;
    public final TaggedHolder3 cache;
    public float alpha = 1.0f;
    public pt0 colorFilter;

    public CachedPainter(b58 drawFactory, bl8 bounds, TaggedHolder3 cache) {
        this.drawFactory = drawFactory;
        this.bounds = bounds;
        this.cache = cache;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
    }

    @Override
    public final boolean d(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean e(pt0 colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final void j(lv2 drawScope) {
        ow2 ow2Var;
        TaggedHolder3 taggedHolder3 = this.cache;
        hl8 animationSpec = this.drawFactory;
        long jG = drawScope.g();
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        bl8 shadow = this.bounds;
        // The holder is locked so that the shared key and map in it are read and changed by one
        // draw at a time.
        synchronized (taggedHolder3) {
            // The lookup key is reused and refilled on every draw; a copy is stored when a new entry is cached
            ShadowKey shadowKey = (ShadowKey) taggedHolder3.secondary;
            if (shadowKey == null) {
                ShadowKey shadowKey2 = new ShadowKey(
                        ComposeHelpers.defaultShape, 0L, LayoutDirection.Ltr, 1.0f, null);
                taggedHolder3.secondary = shadowKey2;
                shadowKey = shadowKey2;
            }
            shadowKey.shape = animationSpec;
            shadowKey.size = jG;
            shadowKey.layoutDirection = layoutDirection;
            shadowKey.density = drawScope.b();
            // The key keeps a copy of the bounds with the second constructor argument set to 0,
            // while fields a, d, e and c are copied across.
            shadowKey.shadow = new bl8(shadow.a, 0L, shadow.d, shadow.e, shadow.c);
            e98 swissTable =
                    (SwissHashMap) taggedHolder3.primary;
            if (swissTable == null) {
                swissTable = new SwissHashMap();
                taggedHolder3.primary = swissTable;
            }
            ow2 ow2Var2 = (ow2) swissTable.d(shadowKey);

            if (ow2Var2 == null) {
                // On a miss, the factory builds a new result from the size, the layout direction
                // and the draw scope. It is paired with these bounds and stored under a new copy
                // of the key.
                AppUtils3 drawResult = animationSpec.a(jG, layoutDirection, drawScope);
                ow2Var = new ow2(shadow, drawResult);
                SwissHashMap swissTable2 =
                        (SwissHashMap) taggedHolder3.primary;
                if (swissTable2 == null) {
                    swissTable2 = new SwissHashMap();
                    taggedHolder3.primary = swissTable2;
                }
                swissTable2.insertEntry(
                        new ShadowKey(shadowKey.shape, shadowKey.size, shadowKey.layoutDirection, shadowKey.density, shadowKey.shadow), ow2Var);
            } else {
                ow2Var = ow2Var2;
            }
        }
        // The high 32 bits of bounds.b hold the first float, passed through n0.
        float fN0 = drawScope.n0(Float.intBitsToFloat((int) (this.bounds.b >> 32)));
        // The low 32 bits of bounds.b hold the second float.
        float fN02 = drawScope.n0(Float.intBitsToFloat((int) (this.bounds.b & 4294967295L)));
        ((qxa) drawScope.r0().b).z(fN0, fN02);
        try {
            // The alpha is this.alpha times the entry's own e, limited to the range 0 to 1. For
            // example, 0.5 times 0.8 gives 0.4.
            ow2Var.a(
                    drawScope, this.colorFilter, drawScope.g(),
                    ow2Var.i.d,
                    fr7.b(this.alpha * ow2Var.i.e, 0.0f, 1.0f),
                    ow2Var.i.c);
        } finally {
            ((qxa) drawScope.r0().b).z(-fN0, -fN02);
        }
    }
}
