/*
 * Strokes groups of path pieces with one animated paint, which can be dashed, blurred and trimmed.
 * The constructor turns the animatable values for opacity, width, dash lengths, dash offset and
 * layer blur into frame animations. It hands each one to the layer and listens to it, so any value
 * change invalidates the drawable. setContents sorts the sibling path pieces into groups, each
 * tied to one trim or to none. getBounds and draw both rebuild the shared path field from those
 * groups, so setContents must run first and the two must not run at the same time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath$Type;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStrokeContent implements DrawingPart, ContentPart, AnimationUpdateListener {
    public FloatFrameAnimation blurAnimation;
    public final DrawLayer baseLayer;
    /**
     * One animation per dash-pattern entry, in pattern order. dashPatternValues holds their
     * clamped current values and is rewritten on each draw rather than reallocated.
     */
    public final ArrayList dashPatternAnimations;
    public final float[] dashPatternValues;
    public final com.airbnb.lottie.a lottieDrawable;
    public final FloatFrameAnimation offsetAnimation;
    public final FloatFrameAnimation opacityAnimation;
    public final FloatFrameAnimation widthAnimation;
    public final PathMeasure pm = new PathMeasure();
    public final Path path = new Path();
    public final Path pmPath = new Path();
    public final RectF clipRect = new RectF();
    /**
     * Groups built by setContents. Each is a PendingList whose source trim, possibly null, applies
     * to its items.
     */
    public final ArrayList pathGroups = new ArrayList();
    /**
     * Blur value seen on the previous draw. A nonzero value equal to it skips setting the mask
     * filter again.
     */
    public float lastBlurRadius = 0.0f;
    public final LottiePaint paint = new LottiePaint(1, (byte) 0);

    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        TrimPathPart trimPathBefore = null;
        // Walks backwards so the last assignment wins. That leaves the individually applied trim
        // with the lowest index among the preceding contents.
        for (int size = list.size() - 1; size >= 0; size--) {
            ContentPart content = (ContentPart) list.get(size);
            if ((content instanceof TrimPathPart) && ((TrimPathPart) content).type == ShapeTrimPath$Type.INDIVIDUALLY) {
                trimPathBefore = (TrimPathPart) content;
            }
        }
        if (trimPathBefore != null) {
            trimPathBefore.addListener(this);
        }
        PendingList pendingList = null;
        // Walks the following contents backwards. An individual trim closes the current group and
        // opens its own, and path pieces join the current group; that group starts with
        // trimPathBefore if no trim has been seen yet. Other content is ignored. Example: [P0, T1,
        // P2] gives groups {trimPathBefore: P2} then {T1: P0}, so a trim covers the pieces listed
        // before it.
        for (int size2 = list2.size() - 1; size2 >= 0; size2--) {
            ContentPart content2 = (ContentPart) list2.get(size2);
            if ((content2 instanceof TrimPathPart) && ((TrimPathPart) content2).type == ShapeTrimPath$Type.INDIVIDUALLY) {
                if (pendingList != null) {
                    this.pathGroups.add(pendingList);
                }
                PendingList pendingList2 = new PendingList((TrimPathPart) content2);
                ((TrimPathPart) content2).addListener(this);
                pendingList = pendingList2;
            } else if (content2 instanceof PathPart) {
                if (pendingList == null) {
                    pendingList = new PendingList(trimPathBefore);
                }
                pendingList.items.add((PathPart) content2);
            }
        }
        // Adds the last open group, since the loop only adds a group when a later trim replaces
        // it.
        if (pendingList != null) {
            this.pathGroups.add(pendingList);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // Combines every piece of every group, transformed by the matrix, into the shared scratch
        // path.
        this.path.reset();
        for (int i = 0; i < this.pathGroups.size(); i++) {
            PendingList pendingList = (PendingList) this.pathGroups.get(i);
            for (int i2 = 0; i2 < pendingList.items.size(); i2++) {
                this.path.addPath(((PathPart) pendingList.items.get(i2)).getPath(), matrix);
            }
        }
        Path path = this.path;
        RectF rectF2 = this.clipRect;
        path.computeBounds(rectF2, false);
        float fI = this.widthAnimation.floatValue();
        float f = rectF2.left;
        float f2 = fI / 2.0f;
        // Grows the box by half the stroke width on each side, since a stroke reaches that far
        // past the path, then by one more unit. Example: left 10, right 20 and width 4 give 8 to
        // 22, then 7 to 23.
        rectF2.set(f - f2, rectF2.top - f2, rectF2.right + f2, rectF2.bottom + f2);
        rectF.set(rectF2);
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    public BaseStrokeContent(com.airbnb.lottie.a lottieDrawable, DrawLayer drawLayer, Paint.Cap cap, Paint.Join join, float f, FilterFactory filterFactory, AnimatableFloat widthValue, ArrayList arrayList, AnimatableFloat offsetValue) {
        this.lottieDrawable = lottieDrawable;
        this.baseLayer = drawLayer;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(cap);
        this.paint.setStrokeJoin(join);
        this.paint.setStrokeMiter(f);
        // The factory result is cast, and draw reads its value as an Integer percentage.
        this.opacityAnimation = (FloatFrameAnimation) filterFactory.createFilter();
        this.widthAnimation = widthValue.createAnimation();
        // The dash offset is optional; without it draw uses 0.
        if (offsetValue == null) {
            this.offsetAnimation = null;
        } else {
            this.offsetAnimation = offsetValue.createAnimation();
        }
        this.dashPatternAnimations = new ArrayList(arrayList.size());
        // Sized once to the dash count so draw can fill it without allocating.
        this.dashPatternValues = new float[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            this.dashPatternAnimations.add(((AnimatableFloat) arrayList.get(i)).createAnimation());
        }
        // Each animation is registered with the layer and, below, gets this object as listener.
        // The blur animation is created only when the layer reports a blur effect.
        drawLayer.addAnimation(this.opacityAnimation);
        drawLayer.addAnimation(this.widthAnimation);
        for (int i2 = 0; i2 < this.dashPatternAnimations.size(); i2++) {
            drawLayer.addAnimation((FrameAnimation) this.dashPatternAnimations.get(i2));
        }
        FloatFrameAnimation offset = this.offsetAnimation;
        if (offset != null) {
            drawLayer.addAnimation(offset);
        }
        this.opacityAnimation.addUpdateListener(this);
        this.widthAnimation.addUpdateListener(this);
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ((FrameAnimation) this.dashPatternAnimations.get(i3)).addUpdateListener(this);
        }
        FrameAnimation offsetListened = this.offsetAnimation;
        if (offsetListened != null) {
            offsetListened.addUpdateListener(this);
        }
        if (drawLayer.blurEffect() != null) {
            FloatFrameAnimation blur = ((AnimatableFloat) drawLayer.blurEffect().blurriness).createAnimation();
            this.blurAnimation = blur;
            blur.addUpdateListener(this);
            drawLayer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i, ShadowPainter shadowPainter) {
        // Borrows a scratch array from GraphicsUtils.spareFloatPool and maps two fixed points
        // through the matrix. If their images share an x or a y, as with a zero scale on either
        // axis, the transform flattens the shape and nothing is drawn.
        float[] fArr = (float[]) GraphicsUtils.spareFloatPool.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = 37394.73f;
        fArr[3] = 39575.234f;
        matrix.mapPoints(fArr);
        if (fArr[0] == fArr[2] || fArr[1] == fArr[3]) {
            return;
        }
        // Opacity is a 0 to 100 value scaled onto the parent alpha i. Example: i 255 and opacity
        // 50 give 255 × 0.5 = 127.5, cast to 127 before NumberUtils.clamp.
        float fIntValue = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        this.paint.setAlpha(NumberUtils.clamp((int) (i * fIntValue)));
        this.paint.setStrokeWidth(this.widthAnimation.floatValue());
        // A width of zero or less draws nothing, though the alpha set above stays on the paint.
        if (this.paint.getStrokeWidth() <= 0.0f) {
            return;
        }
        // Even entries are dash lengths raised to at least 1 and odd entries are gaps raised to at
        // least 0.1, so no entry reaches zero. A new DashPathEffect is built every draw with the
        // offset, or with 0 when there is no offset. The path effect is only set when a pattern
        // exists.
        if (!this.dashPatternAnimations.isEmpty()) {
            for (int i2 = 0; i2 < this.dashPatternAnimations.size(); i2++) {
                this.dashPatternValues[i2] = ((Float) ((FrameAnimation) this.dashPatternAnimations.get(i2)).getValue()).floatValue();
                if (i2 % 2 == 0) {
                    float[] fArr2 = this.dashPatternValues;
                    if (fArr2[i2] < 1.0f) {
                        fArr2[i2] = 1.0f;
                    }
                } else {
                    float[] fArr3 = this.dashPatternValues;
                    if (fArr3[i2] < 0.1f) {
                        fArr3[i2] = 0.1f;
                    }
                }
            }
            FrameAnimation offset = this.offsetAnimation;
            this.paint.setPathEffect(new DashPathEffect(this.dashPatternValues, offset == null ? 0.0f : ((Float) offset.getValue()).floatValue()));
        }
        FloatFrameAnimation blur = this.blurAnimation;
        if (blur != null) {
            float fFloatValue = ((Float) blur.getValue()).floatValue();
            // A zero value removes the mask filter. A value equal to the previous draw's keeps
            // whatever filter the paint already holds. The filter radius is half the animated
            // value, so 10 gives 5.
            if (fFloatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (fFloatValue != this.lastBlurRadius) {
                // the layer caches the last filter so an unchanged radius reuses it
                DrawLayer layer = this.baseLayer;
                BlurMaskFilter filter;
                if (layer.blurMaskFilterRadius == fFloatValue) {
                    filter = layer.blurMaskFilter;
                } else {
                    filter = layer.blurMaskFilter = new BlurMaskFilter(fFloatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = fFloatValue;
                }
                this.paint.setMaskFilter(filter);
            }
            // Recorded on every branch, zero included, so the next draw compares against this
            // frame.
            this.lastBlurRadius = fFloatValue;
        }
        // The shadow gets the stroke's own opacity on a 0 to 255 scale, without the parent alpha
        // i. Example: opacity 50 gives 127.
        if (shadowPainter != null) {
            shadowPainter.apply((int) (fIntValue * 255.0f), this.paint);
        }
        // Paths are drawn in local coordinates under the concatenated matrix, and restore at the
        // end undoes it.
        canvas.save();
        canvas.concat(matrix);
        for (int i3 = 0; i3 < this.pathGroups.size(); i3++) {
            PendingList pendingList = (PendingList) this.pathGroups.get(i3);
            TrimPathPart trimPath = pendingList.source;
            List list = pendingList.items;
            if (trimPath != null) {
                this.path.reset();
                // Items were collected back to front, so iterating them backwards restores the
                // content order.
                for (int size = list.size() - 1; size >= 0; size--) {
                    this.path.addPath(((PathPart) list.get(size)).getPath());
                }
                // Start and end are percentages and offset is in degrees, each turned into a
                // fraction of the whole length. With start below 1% and end above 99%, the full
                // path is drawn untrimmed.
                float fFloatValue2 = ((Float) trimPath.start.getValue()).floatValue() / 100.0f;
                float fFloatValue3 = ((Float) trimPath.end.getValue()).floatValue() / 100.0f;
                float fFloatValue4 = ((Float) trimPath.offset.getValue()).floatValue() / 360.0f;
                if (fFloatValue2 < 0.01f && fFloatValue3 > 0.99f) {
                    canvas.drawPath(this.path, this.paint);
                } else {
                    // Sums the lengths of all contours of the combined path.
                    this.pm.setPath(this.path, false);
                    float length = this.pm.getLength();
                    while (this.pm.nextContour()) {
                        length += this.pm.getLength();
                    }
                    // f is the offset, f2 the visible start and fMin the visible end, all in
                    // length units. They can lie past the total length, and fMin is capped just
                    // under one full lap from f2. Example: length 200, start 0.25, end 0.75 and
                    // offset 180° give f 100, f2 150 and fMin min(250, 349) = 250. So 150 to 200
                    // is visible, then 0 to 50 after wrapping.
                    float f = fFloatValue4 * length;
                    float f2 = (fFloatValue2 * length) + f;
                    float fMin = Math.min((fFloatValue3 * length) + f, (f2 + length) - 1.0f);
                    int size2 = list.size() - 1;
                    float length2 = 0.0f;
                    // Walks the pieces in the same order. length2 is the distance to a piece's
                    // start and length3 is its measured length.
                    while (size2 >= 0) {
                        this.pmPath.set(((PathPart) list.get(size2)).getPath());
                        this.pm.setPath(this.pmPath, false);
                        float length3 = this.pm.getLength();
                        // When the end has wrapped past the total length and the wrapped part
                        // reaches into this piece, the piece is trimmed to that wrapped range.
                        // Example above, with a first piece of length 100: fMin minus length is
                        // 50, so the piece is trimmed from 0 to 0.5.
                        if (fMin > length && fMin - length < length2 + length3 && length2 < fMin - length) {
                            GraphicsUtils.trimPath(this.pmPath, f2 > length ? (f2 - length) / length3 : 0.0f, Math.min((fMin - length) / length3, 1.0f), 0.0f);
                            canvas.drawPath(this.pmPath, this.paint);
                        } else {
                            float f3 = length2 + length3;
                            // Otherwise a piece overlapping f2 to fMin is trimmed to the overlap,
                            // as fractions of its own length, or drawn whole when it lies fully
                            // inside. Example above, second piece from 100 to 200: start (150 −
                            // 100) / 100 = 0.5, and end is 1 because fMin exceeds 200.
                            if (f3 >= f2 && length2 <= fMin) {
                                if (f3 > fMin || f2 >= length2) {
                                    GraphicsUtils.trimPath(this.pmPath, f2 < length2 ? 0.0f : (f2 - length2) / length3, fMin > f3 ? 1.0f : (fMin - length2) / length3, 0.0f);
                                    canvas.drawPath(this.pmPath, this.paint);
                                } else {
                                    canvas.drawPath(this.pmPath, this.paint);
                                }
                            }
                        }
                        length2 += length3;
                        size2--;
                    }
                }
            } else {
                // Without a trim, the group's pieces are merged in content order and drawn as one
                // path.
                this.path.reset();
                for (int size3 = list.size() - 1; size3 >= 0; size3--) {
                    this.path.addPath(((PathPart) list.get(size3)).getPath());
                }
                canvas.drawPath(this.path, this.paint);
            }
        }
        canvas.restore();
    }
}
