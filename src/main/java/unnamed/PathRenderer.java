/*
 * Replays a list of path commands into an Android Path, in the manner of SVG path data. drawPath
 * walks the list in order and keeps the absolute current point, the start of the current subpath
 * and the last control point in local variables. It turns each command into a line, quadratic or
 * cubic call on the platform path. Relative commands use the path's r-prefixed calls, so the
 * tracked absolute point must stay in step with the path's own current point. Elliptical arcs go
 * to drawArc, which appends cubic segments starting from the point it is given.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public abstract class PathRenderer {

    // Approximates an elliptical arc with cubic Bezier segments, each covering at most a quarter turn
    public static final void drawArc(AndroidPath p, double x0, double y0, double x1, double y1, double a, double b, double theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // Works in a frame where the ellipse becomes a unit circle: the end points are rotated by
        // minus theta (given in degrees) and divided by the radii, giving (xp3, yp3) for the start
        // and (xp4, yp4) for the end.
        double thetaD = theta / 180.0 * 3.141592653589793D;
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        double xp3 = (y0 * sinTheta + x0 * cosTheta) / a;
        double yp3 = (y0 * cosTheta + -x0 * sinTheta) / b;
        double xp4 = (y1 * sinTheta + x1 * cosTheta) / a;
        double yp4 = (y1 * cosTheta + -x1 * sinTheta) / b;
        double dxp = xp3 - xp4;
        double dyp = yp3 - yp4;
        double xp = (xp3 + xp4) / 2.0;
        double yp = (yp3 + yp4) / 2.0;
        // k is the squared chord length in that frame; when it is 0 the start and end coincide and
        // nothing is appended.
        double k = (dyp * dyp) + (dxp * dxp);
        if (k != 0.0d) {
            // For a unit circle the center lies sqrt(1 - k/4) from the chord midpoint, so root is
            // that distance divided by the chord length; a negative radicand means the chord is
            // longer than the diameter 2.
            double radicand = (1.0 / k) - 0.25d;
            if (radicand < 0.0d) {
                // Radii too small to reach the end point: scale them up and retry
                double scale = (float) (Math.sqrt(k) / 1.99999d);
                drawArc(p, x0, y0, x1, y1, a * scale, b * scale, theta, isMoreThanHalf, isPositiveArc);
                return;
            }
            double root = Math.sqrt(radicand);
            // (xd, yd) is the chord vector scaled to the center's distance; adding its
            // perpendicular to the midpoint picks one of the two circles through both points.
            double xd = dxp * root;
            double yd = root * dyp;
            double cxp;
            double cyp;
            // Equal flags take one center and unequal flags the other, which decides whether the
            // larger or the smaller arc is drawn.
            if (isMoreThanHalf == isPositiveArc) {
                cxp = xp - yd;
                cyp = yp + xd;
            } else {
                cxp = xp + yd;
                cyp = yp - xd;
            }
            // theta1 is the start angle on the unit circle and theta2 the signed sweep to the end
            // point.
            double theta1 = Math.atan2(yp3 - cyp, xp3 - cxp);
            double theta2 = Math.atan2(yp4 - cyp, xp4 - cxp) - theta1;
            // A sweep whose sign disagrees with the requested direction is wrapped by one full
            // turn, e.g. -pi/2 for a positive arc becomes 3pi/2.
            if (isPositiveArc != (theta2 >= 0.0d)) {
                if (theta2 > 0.0d) {
                    theta2 -= 6.283185307179586d;
                } else {
                    theta2 += 6.283185307179586d;
                }
            }
            // Scaling by the radii and rotating by theta brings the center back to the caller's
            // coordinates.
            double cx = cxp * a;
            double cy = cyp * b;
            double tcx = (cx * cosTheta) - (cy * sinTheta);
            double tcy = (cy * cosTheta) + (cx * sinTheta);
            // Each segment spans at most pi/4 radians: a sweep of 0.9 pi gives ceil(3.6) = 4
            // segments, and a zero sweep gives none.
            int arcSegmentCount = (int) Math.ceil(Math.abs(theta2 * 4.0d / 3.141592653589793D));
            double cosThetaD = Math.cos(thetaD);
            double sinThetaD = Math.sin(thetaD);
            double cos = Math.cos(theta1);
            double sin = Math.sin(theta1);
            // These products are the partial derivatives of the rotated ellipse, so (dx1, dy1) is
            // the tangent at theta1, used as the first control direction.
            double a2 = -a;
            double cosThetaA = a2 * cosThetaD;
            double sinThetaB = b * sinThetaD;
            double sinThetaA = a2 * sinThetaD;
            double cosThetaB = b * cosThetaD;
            double segmentAngle = theta2 / arcSegmentCount;
            double dx1 = (cosThetaA * sin) - (sinThetaB * cos);
            int i = 0;
            double dy1 = (cos * cosThetaB) + (sin * sinThetaA);
            // Each pass ends exactly where the next one starts: the end point, tangent and angle
            // are carried over, so the segments join without gaps.
            while (i < arcSegmentCount) {
                double eta = theta1 + segmentAngle;
                double sinEta = Math.sin(eta);
                double cosEta = Math.cos(eta);
                // (x3, y3) is the ellipse point at eta and (dx2, dy2) is its tangent there.
                double x3 = a * cosThetaD * cosEta + tcx - sinThetaB * sinEta;
                double y3 = cosThetaB * sinEta + (a * sinThetaD * cosEta + tcy);
                double dx2 = cosThetaA * sinEta - sinThetaB * cosEta;
                double dy2 = cosEta * cosThetaB + sinEta * sinThetaA;
                double etaDelta = eta - theta1;
                double tan = Math.tan(etaDelta / 2.0);
                double sinDelta = Math.sin(etaDelta);
                // alpha turns the tangents into control-point offsets for a segment of angle
                // etaDelta; for a pi/4 segment tan is about 0.414 and alpha about 0.265.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                // cubicTo starts from the path's current point, so the path must already be at
                // (x0, y0); the control points sit alpha along the start tangent and alpha back
                // along the end tangent.
                p.androidPath.cubicTo((float) (dx1 * alpha + x0), (float) (dy1 * alpha + y0), (float) (x3 - alpha * dx2),
                        (float) (y3 - alpha * dy2), (float) x3, (float) y3);
                x0 = x3;
                i++;
                theta1 = eta;
                dy1 = dy2;
                dx1 = dx2;
                y0 = y3;
            }
        }
    }

    public static final void drawPath(
            List renderInstructions, 
            AndroidPath androidPath
    ) {
        // absX/absY is the current point, lastX/lastY the start of the current subpath (set only
        // by move commands), and lastControlX/lastControlY the last control point used for smooth
        // reflections; all start at the origin.
        float absX = 0.0f;
        float absY = 0.0f;
        float lastX = 0.0f;
        float lastY = 0.0f;
        float lastControlX = 0.0f;
        float lastControlY = 0.0f;

        Path path = androidPath.androidPath;
        // The even-odd flag is read before the rewind and applied again afterwards, so the fill
        // rule the path came in with is kept.
        int fillType = path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
        path.rewind();
        androidPath.setFillType(fillType);

        PathCommand prevInstr;
        // prevInstr feeds the isCubic and isQuad checks; for the first command it is that command
        // itself, and the empty-list fallback is never read because the loop does not run.
        if (renderInstructions.isEmpty()) {
            prevInstr = ThreadCountDispatcher.INSTANCE;
        } else {
            prevInstr = (PathCommand) renderInstructions.get(0);
        }

        int i = 0;
        for (int size = renderInstructions.size(); i < size; ) {
            PathCommand instruction = (PathCommand) renderInstructions.get(i);

            // Closing returns the current point to the subpath start, and the control point goes
            // there too, so a smooth curve that follows reflects onto the current point itself.
            if (instruction instanceof ThreadCountDispatcher) {
                androidPath.close();
                lastControlX = lastX;
                absX = lastControlX;
                lastControlY = lastY;
                absY = lastControlY;
            } else if (instruction instanceof RelativeMoveTo) {
                // The absolute point advances by the same delta the path moves by, and the result
                // becomes the new subpath start.
                absX += ((RelativeMoveTo) instruction).dx;
                absY += ((RelativeMoveTo) instruction).dy;
                androidPath.androidPath.rMoveTo(
                    ((RelativeMoveTo) instruction).dx,
                    ((RelativeMoveTo) instruction).dy
                );
                lastX = absX;
                lastY = absY;
            } else if (instruction instanceof AbsoluteMoveCommand) {
                float x = ((AbsoluteMoveCommand) instruction).x;
                float y = ((AbsoluteMoveCommand) instruction).y;
                absX = x;
                absY = y;
                androidPath.moveTo(absX, absY);
                lastY = absY;
                lastX = absX;
            } else if (instruction instanceof RelativeLineCommand) {
                // Line commands leave the control point untouched; only close and curve commands
                // update it.
                float dy = ((RelativeLineCommand) instruction).dy;
                float dx = ((RelativeLineCommand) instruction).dx;
                androidPath.androidPath.rLineTo(dx, dy);
                absX += ((RelativeLineCommand) instruction).dx;
                absY += ((RelativeLineCommand) instruction).dy;
            } else if (instruction instanceof PathLineTo) {
                float yPos = ((PathLineTo) instruction).y;
                float x = ((PathLineTo) instruction).x;
                absX = x;
                absY = yPos;
                androidPath.lineTo(absX, absY);
            } else if (instruction instanceof RelativeHorizontalLineCommand) {
                float dx = ((RelativeHorizontalLineCommand) instruction).dx;
                androidPath.androidPath.rLineTo(dx, 0.0f);
                absX += ((RelativeHorizontalLineCommand) instruction).dx;
            } else if (instruction instanceof HorizontalTo) {
                // Horizontal and vertical targets replace one coordinate and keep the other from
                // the tracked current point.
                absX = ((HorizontalTo) instruction).x;
                androidPath.lineTo(absX, absY);
            } else if (instruction instanceof RelativeVerticalLineCommand) {
                float dy = ((RelativeVerticalLineCommand) instruction).dy;
                androidPath.androidPath.rLineTo(0.0f, dy);
                absY += ((RelativeVerticalLineCommand) instruction).dy;
            } else if (instruction instanceof VerticalTo) {
                absY = ((VerticalTo) instruction).y;
                androidPath.lineTo(absX, absY);
            } else if (instruction instanceof RelativeCurveTo) {
                androidPath.androidPath.rCubicTo(
                    ((RelativeCurveTo) instruction).dx1,
                    ((RelativeCurveTo) instruction).dy1,
                    ((RelativeCurveTo) instruction).dx2,
                    ((RelativeCurveTo) instruction).dy2,
                    ((RelativeCurveTo) instruction).dx3,
                    ((RelativeCurveTo) instruction).dy3
                );
                // The second control point is made absolute before absX/absY advance, since it is
                // relative to the start of this curve.
                lastControlX = ((RelativeCurveTo) instruction).dx2 + absX;
                lastControlY = ((RelativeCurveTo) instruction).dy2 + absY;
                absX += ((RelativeCurveTo) instruction).dx3;
                absY += ((RelativeCurveTo) instruction).dy3;
            } else {
                float px, py;
                
                if (instruction instanceof CubicCommand) {
                    androidPath.androidPath.cubicTo(
                        ((CubicCommand) instruction).x1,
                        ((CubicCommand) instruction).y1,
                        ((CubicCommand) instruction).x2,
                        ((CubicCommand) instruction).y2,
                        ((CubicCommand) instruction).x,
                        ((CubicCommand) instruction).y
                    );
                    lastControlX = ((CubicCommand) instruction).x2;
                    lastControlY = ((CubicCommand) instruction).y2;
                    absX = ((CubicCommand) instruction).x;
                    absY = ((CubicCommand) instruction).y;
                } else if (instruction instanceof RelativeCubicCommand) {
                    // Reflect the previous control point only when the previous command was a cubic
                    if (prevInstr.isCubic) {
                        // As a delta, the reflection of the last control point about the current
                        // point is current minus control: at (10, 10) with control (8, 6) it is
                        // (2, 4), i.e. (12, 14) absolute; otherwise the first control point equals
                        // the current point.
                        px = absX - lastControlX;
                        py = absY - lastControlY;
                    } else {
                        py = 0.0f;
                        px = 0.0f;
                    }
                    androidPath.androidPath.rCubicTo(
                        px,
                        py,
                        ((RelativeCubicCommand) instruction).dx2,
                        ((RelativeCubicCommand) instruction).dy2,
                        ((RelativeCubicCommand) instruction).dx3,
                        ((RelativeCubicCommand) instruction).dy3
                    );
                    lastControlX = ((RelativeCubicCommand) instruction).dx2 + absX;
                    lastControlY = ((RelativeCubicCommand) instruction).dy2 + absY;
                    absX += ((RelativeCubicCommand) instruction).dx3;
                    absY += ((RelativeCubicCommand) instruction).dy3;
                } else if (instruction instanceof SmoothCubicCommand) {
                    if (prevInstr.isCubic) {
                        // absX/absY briefly hold the reflected first control point, 2 times
                        // current minus last control, e.g. (12, 14) for current (10, 10) and
                        // control (8, 6), and are replaced by the end point after the call.
                        absX = (absX * 2.0f) - lastControlX;
                        absY = (absY * 2.0f) - lastControlY;
                    }
                    androidPath.androidPath.cubicTo(
                        absX,
                        absY,
                        ((SmoothCubicCommand) instruction).x2,
                        ((SmoothCubicCommand) instruction).y2,
                        ((SmoothCubicCommand) instruction).x,
                        ((SmoothCubicCommand) instruction).y
                    );
                    lastControlX = ((SmoothCubicCommand) instruction).x2;
                    lastControlY = ((SmoothCubicCommand) instruction).y2;
                    absX = ((SmoothCubicCommand) instruction).x;
                    absY = ((SmoothCubicCommand) instruction).y;
                } else if (instruction instanceof QuadCommand) {
                    float dy2 = ((QuadCommand) instruction).dy2;
                    float dx2 = ((QuadCommand) instruction).dx2;
                    float dy1 = ((QuadCommand) instruction).dy1;
                    float dx1 = ((QuadCommand) instruction).dx1;
                    // dx1/dy1 is the control point and dx2/dy2 the end point, both relative to the
                    // point before this command.
                    androidPath.androidPath.rQuadTo(dx1, dy1, dx2, dy2);
                    lastControlX = dx1 + absX;
                    lastControlY = dy1 + absY;
                    absX += dx2;
                    absY += dy2;
                } else if (instruction instanceof ArcToCommand) {
                    // Absolute quadratic: (x1, y1) is the control point and (x2, y2) the end; the
                    // control is kept for a smooth quadratic that follows.
                    absY = ((ArcToCommand) instruction).y2;
                    absX = ((ArcToCommand) instruction).x2;
                    lastControlY = ((ArcToCommand) instruction).y1;
                    lastControlX = ((ArcToCommand) instruction).x1;
                    androidPath.quadTo(lastControlX, lastControlY, absX, absY);
                } else if (instruction instanceof RelativeReflectiveQuadTo) {
                    // Quadratic reflection depends on isQuad of the previous command, not on
                    // isCubic.
                    if (prevInstr.isQuad) {
                        px = absX - lastControlX;
                        py = absY - lastControlY;
                    } else {
                        px = 0.0f;
                        py = 0.0f;
                    }
                    androidPath.androidPath.rQuadTo(
                        px,
                        py,
                        ((RelativeReflectiveQuadTo) instruction).dx,
                        ((RelativeReflectiveQuadTo) instruction).dy
                    );
                    // The reflected control is stored in absolute form, so the next smooth
                    // quadratic can reflect it again.
                    lastControlX = px + absX;
                    lastControlY = py + absY;
                    absX += ((RelativeReflectiveQuadTo) instruction).dx;
                    absY += ((RelativeReflectiveQuadTo) instruction).dy;
                } else if (instruction instanceof SmoothQuadCommand) {
                    if (prevInstr.isQuad) {
                        absX = (absX * 2.0f) - lastControlX;
                        absY = (absY * 2.0f) - lastControlY;
                    }
                    androidPath.quadTo(
                        absX,
                        absY,
                        ((SmoothQuadCommand) instruction).x,
                        ((SmoothQuadCommand) instruction).y
                    );
                    lastControlX = absX;
                    lastControlY = absY;
                    absX = ((SmoothQuadCommand) instruction).x;
                    absY = ((SmoothQuadCommand) instruction).y;
                } else if (instruction instanceof ArcCommand) {
                    // lastControlX/Y briefly hold the arc's absolute end point; after the arc they
                    // equal the current point, so a smooth curve that follows reflects onto the
                    // current point itself.
                    lastControlX = ((ArcCommand) instruction).dx + absX;
                    lastControlY = ((ArcCommand) instruction).dy + absY;
                    drawArc(
                        androidPath,
                        absX,
                        absY,
                        lastControlX,
                        lastControlY,
                        ((ArcCommand) instruction).radiusX,
                        ((ArcCommand) instruction).radiusY,
                        ((ArcCommand) instruction).rotation,
                        ((ArcCommand) instruction).largeArc,
                        ((ArcCommand) instruction).sweep
                    );
                    absX = lastControlX;
                    absY = lastControlY;
                } else if (instruction instanceof ArcTo) {
                    // This command gives its end point in absolute coordinates, passed to drawArc
                    // the same way.
                    lastControlY = ((ArcTo) instruction).arcStartY;
                    lastControlX = ((ArcTo) instruction).arcStartX;
                    drawArc(
                        androidPath,
                        absX,
                        absY,
                        lastControlX,
                        lastControlY,
                        ((ArcTo) instruction).horizontalEllipseRadius,
                        ((ArcTo) instruction).verticalEllipseRadius,
                        ((ArcTo) instruction).theta,
                        ((ArcTo) instruction).isMoreThanHalf,
                        ((ArcTo) instruction).isPositiveArc
                    );
                    absY = lastControlY;
                    absX = lastControlX;
                } else {
                    // An unrecognised command is reported and ends the walk, leaving the commands
                    // already appended in the path.
                    ErrorReporter.reportUnexpected();
                    return;
                }
            }
            i++;
            // Set after each handled command, so the next smooth command checks the kind of the
            // one just drawn.
            prevInstr = instruction;
        }
    }
}
