/*
 * Holds one path command as a char plus its float parameters, and converts an SVG-style elliptical
 * arc into cubic Bézier segments appended to an Android `Path`. The copy constructor takes its
 * parameter array from `ColorMath.copyOf`. `drawArc` maps the endpoints into a frame where the
 * ellipse is a unit circle and finds the center there. It splits the sweep into
 * quarter-turn-or-smaller pieces and emits one cubic per piece, carrying the end point and tangent
 * forward.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class SvgPathParser {
    public char type;
    public final float[] params;

    public SvgPathParser(char c, float[] fArr) {
        this.type = c;
        this.params = fArr;
    }

    public SvgPathParser(SvgPathParser vectorXmlPathParser) {
        this.type = vectorXmlPathParser.type;
        float[] data = vectorXmlPathParser.params;
        this.params = ColorMath.copyOf(data, data.length);
    }

    // Appends an elliptical arc to the path as a series of cubic Bezier segments.
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double currentX = x0;
        double currentY = y0;
        double rx = radiusX;
        // The endpoints are rotated by −rotation and divided by the radii, so the ellipse becomes
        // a unit circle in this frame.
        double startX = (currentY * sin + currentX * cos) / rx;
        double ry = radiusY;
        double startY = (currentY * cos + -x0 * sin) / ry;
        double endYRaw = y1;
        double endX = (endYRaw * sin + x1 * cos) / rx;
        double endY = (endYRaw * cos + -x1 * sin) / ry;
        double dx = startX - endX;
        double dy = startY - endY;
        double midX = (startX + endX) / 2.0d;
        double midY = (startY + endY) / 2.0d;
        double distanceSq = dy * dy + dx * dx;
        // When the endpoints coincide, only a warning is logged and nothing is added to the path.
        if (distanceSq == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle, the center lies at distance √(1 − d²/4) from the chord midpoint, which
        // equals `root·d`. So `root` = √(1/d² − 1/4) scales the chord vector. A negative value
        // means the chord is longer than the diameter 2.
        double discriminant = 1.0d / distanceSq - 0.25d;
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distanceSq);
            // The radii are scaled by just over half the chord length, so the recursive call sees
            // a chord slightly under 2. For example, a chord of 4 gives a scale of about 2.00001,
            // roughly doubling both radii.
            float scale = (float) (Math.sqrt(distanceSq) / 1.99999d);
            drawArc(path, x0, y0, x1, y1, radiusX * scale, scale * radiusY, rotation, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(discriminant);
        double offsetX = root * dx;
        double offsetY = root * dy;
        double centerX;
        double centerY;
        // The center is placed on one side of the chord or the other, depending on whether the
        // large-arc and sweep flags agree.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(startY - centerY, startX - centerX);
        double sweepAngle = Math.atan2(endY - centerY, endX - centerX) - startAngle;
        // A full turn (2π) is added or removed so that the sign of `sweepAngle` matches `sweep`:
        // positive when `sweep` is true, negative otherwise.
        if (sweep != sweepAngle >= 0.0d) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        // The center is mapped back to path coordinates by multiplying by the radii and rotating
        // by +rotation.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double cx = scaledCenterX * cos - scaledCenterY * sin;
        double cy = scaledCenterY * cos + scaledCenterX * sin;
        // Each segment covers at most π/4. For example, a sweep of π gives 4 segments, and a sweep
        // of 0.1 gives 1.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / 3.141592653589793d));
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRx = -rx;
        double negRxCos = negRx * cosTheta;
        double rySin = ry * sinTheta;
        // The derivative of the ellipse point with respect to the angle at the start. It sets the
        // direction of the first control point.
        double derivX = negRxCos * sinStart - rySin * cosStart;
        double negRxSin = negRx * sinTheta;
        double ryCos = ry * cosTheta;
        double segmentAngle = sweepAngle / segments;
        double derivY = cosStart * ryCos + sinStart * negRxSin;
        int i = 0;
        while (i < segments) {
            double angle = startAngle + segmentAngle;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double nextX = rx * cosTheta * cosAngle + cx - rySin * sinAngle;
            double nextY = ryCos * sinAngle + (rx * sinTheta * cosAngle + cy);
            double nextDerivX = negRxCos * sinAngle - rySin * cosAngle;
            double nextDerivY = cosAngle * ryCos + sinAngle * negRxSin;
            double delta = angle - startAngle;
            double tan = Math.tan(delta / 2.0d);
            double sinDelta = Math.sin(delta);
            // Standard cubic arc factor: α = sinΔ·(√(4 + 3·tan²(Δ/2)) − 1)/3. The control points
            // are the current point plus α·(start derivative) and the next point minus α·(end
            // derivative).
            double alpha = (Math.sqrt(tan * 3.0d * tan + 4.0d) - 1.0d) * sinDelta / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivX * alpha + currentX), (float) (derivY * alpha + currentY), (float) (nextX - alpha * nextDerivX), (float) (nextY - alpha * nextDerivY), (float) nextX, (float) nextY);
            // The end point, angle and derivative become the next segment's start, so consecutive
            // cubics join with matching tangents.
            i++;
            currentY = nextY;
            startAngle = angle;
            derivY = nextDerivY;
            currentX = nextX;
            derivX = nextDerivX;
        }
    }
}
