/*
 * Interpolates between two keyframe shapes at fraction f, optionally rounds sharp corners with
 * each modifier in trimPaths, and converts the result to an android Path. getValue writes into
 * pathData and path, both reused across calls. Each modifier keeps its own cached output shape,
 * which is reused while the required curve count stays the same. Corner rounding first counts the
 * output curves, then fills them in a second pass that must classify vertices the same way.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    /**
     * Corner-rounding modifiers; when this is null or empty, getValue returns the plain
     * interpolated shape and isSplitDimension reports false.
     */
    public ArrayList trimPaths;
    /**
     * Reusable output shape; on each call its curve list is resized to match the keyframes rather
     * than reallocated.
     */
    public final ShapeData pathData = new ShapeData();
    /**
     * Reused Path returned from every getValue call, so a caller holding it sees it rewritten by
     * the next call.
     */
    public final Path path = new Path();

    public ShapeKeyframeAnimation(List list) {
        super(list);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public final Object getValue(KeyframeEntry keyframe, float f) {
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;
        // A keyframe without an end value interpolates a shape with itself, so f has no visible
        // effect.
        if (endShape == null) {
            endShape = startShape;
        }
        ShapeData shapeData = this.pathData;
        ArrayList curves = shapeData.curves;
        if (shapeData.startPoint == null) {
            shapeData.startPoint = new PointF();
        }
        ArrayList startCurves = startShape.curves;
        // The result is closed when either keyframe shape is closed.
        shapeData.closed = startShape.closed || endShape.closed;
        ArrayList endCurves = endShape.curves;
        // Mismatched curve counts only log a warning; the extra curves of the longer shape are
        // dropped below.
        if (startCurves.size() != endCurves.size()) {
            Logs.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
        }
        int iMin = Math.min(startCurves.size(), endCurves.size());
        // Grows or shrinks the reused curve list to the shorter count; for example, a buffer of 5
        // curves against shapes of 4 and 6 curves loses one trailing curve.
        if (curves.size() < iMin) {
            for (int size = curves.size(); size < iMin; size++) {
                curves.add(new BezierCurve());
            }
        } else if (curves.size() > iMin) {
            for (int size2 = curves.size() - 1; size2 >= iMin; size2--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = startShape.startPoint;
        PointF endPoint = endShape.startPoint;
        float x = GeometryUtils.lerp(startPoint.x, endPoint.x, f);
        float y = GeometryUtils.lerp(startPoint.y, endPoint.y, f);
        PointF interpolatedStart = shapeData.startPoint;
        if (interpolatedStart == null) {
            interpolatedStart = new PointF();
            shapeData.startPoint = interpolatedStart;
        }
        interpolatedStart.set(x, y);
        // The two controls and end point of each curve are interpolated independently, so
        // iterating backwards gives the same result as iterating forwards.
        for (int index = curves.size() - 1; index >= 0; index--) {
            BezierCurve startCurve = (BezierCurve) startCurves.get(index);
            BezierCurve endCurve = (BezierCurve) endCurves.get(index);
            PointF startControl1 = startCurve.control1;
            PointF startControl2 = startCurve.control2;
            PointF startEnd = startCurve.end;
            PointF endControl1 = endCurve.control1;
            PointF endControl2 = endCurve.control2;
            PointF endEnd = endCurve.end;
            BezierCurve target = (BezierCurve) curves.get(index);
            float x1 = GeometryUtils.lerp(startControl1.x, endControl1.x, f);
            float y1 = GeometryUtils.lerp(startControl1.y, endControl1.y, f);
            target.control1.set(x1, y1);
            BezierCurve target2 = (BezierCurve) curves.get(index);
            float x2 = GeometryUtils.lerp(startControl2.x, endControl2.x, f);
            float y2 = GeometryUtils.lerp(startControl2.y, endControl2.y, f);
            target2.control2.set(x2, y2);
            BezierCurve target3 = (BezierCurve) curves.get(index);
            float x3 = GeometryUtils.lerp(startEnd.x, endEnd.x, f);
            float y3 = GeometryUtils.lerp(startEnd.y, endEnd.y, f);
            target3.end.set(x3, y3);
        }
        List list = this.trimPaths;
        if (list != null) {
            // Modifiers run from the last to the first. Each one rounds the output of the modifier
            // after it, because shapeData is replaced at the end of a rounding pass.
            int modifierIndex = list.size() - 1;
            while (true) {
                ArrayList shapeCurves = shapeData.curves;
                if (modifierIndex < 0) {
                    break;
                }
                LottieDrawableAnimator modifier = (LottieDrawableAnimator) this.trimPaths.get(modifierIndex);
                // Shapes of two or fewer curves, and a zero radius, are left unrounded.
                if (shapeCurves.size() > 2) {
                    float radius = (Float) modifier.radiusAnimation.getCurrentValue();
                    if (radius != 0.0F) {
                        // Count the curves needed: every sharp vertex becomes two curves
                        boolean closed = shapeData.closed;
                        int vertexCount = 0;
                        for (int i = shapeCurves.size() - 1; i >= 0; i--) {
                            BezierCurve curve = (BezierCurve) shapeCurves.get(i);
                            // The vertex of curve i is the previous curve's end, wrapping with
                            // floorMod; for curve 0 of an open path it is the start point. A
                            // vertex is sharp when both neighboring controls sit on it and it is
                            // not an end of an open path, so a closed square of four straight
                            // curves counts 8.
                            BezierCurve previous = (BezierCurve) shapeCurves.get(LottieDrawableAnimator.floorMod(i - 1, shapeCurves.size()));
                            PointF vertex;
                            if (i == 0 && !closed) {
                                vertex = shapeData.startPoint;
                            } else {
                                vertex = previous.end;
                            }
                            PointF inControl = i == 0 && !closed ? vertex : previous.control2;
                            PointF outControl = curve.control1;
                            boolean isEndOfOpenPath = !shapeData.closed && (i == 0 || i == shapeCurves.size() - 1);
                            if (inControl.equals(vertex) && outControl.equals(vertex) && !isEndOfOpenPath) {
                                vertexCount += 2;
                            } else {
                                vertexCount++;
                            }
                        }
                        ShapeData cached = modifier.cachedShape;
                        // The modifier keeps its rounded shape between calls and allocates a new
                        // one only when the required curve count changes.
                        if (cached == null || cached.curves.size() != vertexCount) {
                            ArrayList newCurves = new ArrayList(vertexCount);
                            for (int i = 0; i < vertexCount; i++) {
                                newCurves.add(new BezierCurve());
                            }
                            modifier.cachedShape = new ShapeData(new PointF(0.0F, 0.0F), false, newCurves);
                        }
                        ShapeData rounded = modifier.cachedShape;
                        rounded.closed = closed;
                        PointF sourceStart = shapeData.startPoint;
                        float startX = sourceStart.x;
                        float startY = sourceStart.y;
                        PointF roundedStart = rounded.startPoint;
                        if (roundedStart == null) {
                            roundedStart = new PointF();
                            rounded.startPoint = roundedStart;
                        }
                        // The start point is first copied from the source and is replaced below if
                        // vertex 0 is rounded.
                        roundedStart.set(startX, startY);
                        ArrayList roundedCurves = rounded.curves;
                        boolean sourceClosed = shapeData.closed;
                        int outIndex = 0;
                        // This filling pass repeats the counting pass's classification exactly;
                        // any difference would put outIndex out of step with the curves reserved
                        // in the cache.
                        for (int i = 0; i < shapeCurves.size(); i++) {
                            BezierCurve curve = (BezierCurve) shapeCurves.get(i);
                            BezierCurve previous = (BezierCurve) shapeCurves.get(LottieDrawableAnimator.floorMod(i - 1, shapeCurves.size()));
                            BezierCurve beforePrevious = (BezierCurve) shapeCurves.get(LottieDrawableAnimator.floorMod(i - 2, shapeCurves.size()));
                            PointF vertex;
                            if (i == 0 && !sourceClosed) {
                                vertex = shapeData.startPoint;
                            } else {
                                vertex = previous.end;
                            }
                            PointF inControl = i == 0 && !sourceClosed ? vertex : previous.control2;
                            PointF outControl = curve.control1;
                            // The previous neighbor is the end of the curve two back, and the next
                            // neighbor is this curve's end.
                            PointF previousVertex = beforePrevious.end;
                            PointF nextVertex = curve.end;
                            boolean isEndOfOpenPath = !shapeData.closed && (i == 0 || i == shapeCurves.size() - 1);
                            if (inControl.equals(vertex) && outControl.equals(vertex) && !isEndOfOpenPath) {
                                float vertexX = vertex.x;
                                float dxToPrevious = vertexX - previousVertex.x;
                                float vertexY = vertex.y;
                                float dyToPrevious = vertexY - previousVertex.y;
                                float dxToNext = nextVertex.x - vertexX;
                                float dyToNext = nextVertex.y - vertexY;
                                float distanceToPrevious = (float) Math.hypot(dxToPrevious, dyToPrevious);
                                float distanceToNext = (float) Math.hypot(dxToNext, dyToNext);
                                // Each fraction of the neighboring edge is capped at 0.5, so two
                                // rounded corners on one edge cannot cross its midpoint. On an
                                // edge of length 40, radius 10 gives 0.25 and radius 30 is capped
                                // to 0.5; a zero-length edge gives infinity, which is also capped
                                // to 0.5.
                                float previousFraction = Math.min(radius / distanceToPrevious, 0.5F);
                                float nextFraction = Math.min(radius / distanceToNext, 0.5F);
                                float cornerX = vertex.x;
                                float arcStartX = StringUtils2.scaledOffset(previousVertex.x, cornerX, previousFraction, cornerX);
                                float cornerY = vertex.y;
                                float arcStartY = StringUtils2.scaledOffset(previousVertex.y, cornerY, previousFraction, cornerY);
                                float arcEndX = StringUtils2.scaledOffset(nextVertex.x, cornerX, nextFraction, cornerX);
                                float arcEndY = StringUtils2.scaledOffset(nextVertex.y, cornerY, nextFraction, cornerY);
                                // 0.5519 approximates a circular arc with a cubic curve
                                float control1X = arcStartX - (arcStartX - cornerX) * 0.5519F;
                                float control1Y = arcStartY - (arcStartY - cornerY) * 0.5519F;
                                float control2X = arcEndX - (arcEndX - cornerX) * 0.5519F;
                                float control2Y = arcEndY - (arcEndY - cornerY) * 0.5519F;
                                // The output curve before outIndex, which wraps to the last curve
                                // for the first vertex, is ended at the arc start so it runs
                                // straight into the arc.
                                BezierCurve previousOut = (BezierCurve) roundedCurves.get(LottieDrawableAnimator.floorMod(outIndex - 1, roundedCurves.size()));
                                BezierCurve currentOut = (BezierCurve) roundedCurves.get(outIndex);
                                previousOut.control2.set(arcStartX, arcStartY);
                                previousOut.end.set(arcStartX, arcStartY);
                                // For the first vertex, the rounded path starts at the arc start
                                // rather than on the corner.
                                if (i == 0) {
                                    PointF start = rounded.startPoint;
                                    if (start == null) {
                                        start = new PointF();
                                        rounded.startPoint = start;
                                    }
                                    start.set(arcStartX, arcStartY);
                                }
                                currentOut.control1.set(control1X, control1Y);
                                // A sharp vertex reserved two slots in the counting pass, so
                                // outIndex + 1 stays in range; the next curve begins at the arc
                                // end.
                                BezierCurve nextOut = (BezierCurve) roundedCurves.get(outIndex + 1);
                                currentOut.control2.set(control2X, control2Y);
                                currentOut.end.set(arcEndX, arcEndY);
                                nextOut.control1.set(arcEndX, arcEndY);
                                outIndex += 2;
                            } else {
                                BezierCurve previousOut = (BezierCurve) roundedCurves.get(LottieDrawableAnimator.floorMod(outIndex - 1, roundedCurves.size()));
                                BezierCurve currentOut = (BezierCurve) roundedCurves.get(outIndex);
                                PointF previousControl2 = previous.control2;
                                float px = previousControl2.x;
                                float py = previousControl2.y;
                                previousOut.control2.set(px, py);
                                PointF previousEnd = previous.end;
                                float ex = previousEnd.x;
                                float ey = previousEnd.y;
                                previousOut.end.set(ex, ey);
                                PointF control1 = curve.control1;
                                float cx = control1.x;
                                float cy = control1.y;
                                currentOut.control1.set(cx, cy);
                                outIndex++;
                            }
                        }
                        // The rounded shape becomes the input for the next modifier and for path
                        // building.
                        shapeData = rounded;
                    }
                }
                modifierIndex--;
            }
        }
        Path path = this.path;
        path.reset();
        PointF pathStart = shapeData.startPoint;
        ArrayList pathCurves = shapeData.curves;
        path.moveTo(pathStart.x, pathStart.y);
        // tempPoint is a shared scratch point; it is overwritten here to track the current pen
        // position.
        PointF current = GeometryUtils.tempPoint;
        current.set(pathStart.x, pathStart.y);
        for (int i = 0; i < pathCurves.size(); i++) {
            BezierCurve curve = (BezierCurve) pathCurves.get(i);
            PointF control1 = curve.control1;
            PointF control2 = curve.control2;
            PointF end = curve.end;
            // A curve whose first control sits on the pen position and whose second control sits
            // on its end is drawn as a straight line.
            if (control1.equals(current) && control2.equals(end)) {
                path.lineTo(end.x, end.y);
            } else {
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
            }
            current.set(end.x, end.y);
        }
        if (shapeData.closed) {
            path.close();
        }
        return path;
    }

    @Override // unnamed.BaseKeyframeAnimation
    public final boolean isSplitDimension() {
        List list = this.trimPaths;
        return list != null && !list.isEmpty();
    }
}
