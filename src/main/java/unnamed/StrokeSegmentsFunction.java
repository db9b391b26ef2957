/*
 * Drawing callback that outlines each segment of each group as a closed pill-shaped path with
 * rounded ends, drawn with that group's paint. For every group it first builds one path per
 * segment and then draws them in order. Mode 0 builds each path inline from the segment's left,
 * right and bottom plus strokeWidth and verticalOffset. Any other mode gets the path from
 * SurfaceModifiers.roundedSegmentPath, using the same inputs.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrokeSegmentsFunction implements Function1 {
   public final byte mode;
   public final List groups;
   public final float strokeWidth;
   public final float verticalOffset;

   public StrokeSegmentsFunction(List groups, float strokeWidth, float verticalOffset, byte mode) {
      this.mode = mode;
      this.groups = groups;
      this.strokeWidth = strokeWidth;
      this.verticalOffset = verticalOffset;
   }

   @Override
   public Object invoke(Object scopeArg) {
      byte mode = this.mode;
      float verticalOffset = this.verticalOffset;
      float strokeWidth = this.strokeWidth;
      Iterable groups = this.groups;
      DrawingScope scope = (DrawingScope)scopeArg;
      switch (mode) {
         case 0:
            {
               scope.getClass();
               for (SegmentGroup group : (Iterable<SegmentGroup>)groups) {
                  Iterable segments = group.segments;
                  // The capacity hint is the segment count when segments is a Collection, and 10
                  // otherwise.
                  ArrayList paths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(segments, 10));
                  // each segment becomes a pill shape with rounded ends
                  for (Offset2 segment : (Iterable<Offset2>)segments) {
                     PathWrapper wrapper = PathFactory.create();
                     Path path = wrapper.path;
                     wrapper.reset();
                     float left = segment.left;
                     float halfWidth = strokeWidth / 2.0F;
                     float startX = left + halfWidth;
                     float bottom = segment.bottom;
                     // The pill is strokeWidth tall, with both edges shifted down by
                     // verticalOffset. With left 10, right 50, bottom 20, strokeWidth 8 and offset
                     // 2, the top edge runs at y 14 from x 14 to 46 and the bottom edge at y 22.
                     float top = bottom - strokeWidth + verticalOffset;
                     wrapper.moveTo(startX, top);
                     float right = segment.right;
                     wrapper.lineTo(right - halfWidth, top);
                     float arcLeft = right - strokeWidth;
                     float shiftedBottom = bottom + verticalOffset;
                     RectF rightBounds = wrapper.bounds;
                     // One RectF is created lazily on the wrapper and reused for both caps, so
                     // each set call must follow the previous arcTo that used the box.
                     if (rightBounds == null) {
                        rightBounds = new RectF();
                        wrapper.bounds = rightBounds;
                     }

                     rightBounds.set(arcLeft, top, right, shiftedBottom);
                     RectF rightArc = wrapper.bounds;
                     rightArc.getClass();
                     // The right cap starts at the top, -90 degrees, and sweeps 180 degrees
                     // clockwise to the bottom inside the box (42, 14, 50, 22) from the example.
                     // forceMoveTo false joins it to the top edge with a line.
                     path.arcTo(rightArc, -90.0F, 180.0F, false);
                     wrapper.lineTo(startX, shiftedBottom);
                     float arcRight = left + strokeWidth;
                     RectF leftBounds = wrapper.bounds;
                     if (leftBounds == null) {
                        leftBounds = new RectF();
                        wrapper.bounds = leftBounds;
                     }

                     leftBounds.set(left, top, arcRight, shiftedBottom);
                     RectF leftArc = wrapper.bounds;
                     leftArc.getClass();
                     // The left cap sweeps from the bottom, 90 degrees, through the left to the
                     // top inside (10, 14, 18, 22), and close then joins it back to the start
                     // point.
                     path.arcTo(leftArc, 90.0F, 180.0F, false);
                     wrapper.close();
                     paths.add(wrapper);
                  }

                  // All paths of a group are built before any is drawn. Groups are drawn in list
                  // order, so later groups paint over earlier ones.
                  for (PathWrapper wrapper : (ArrayList<PathWrapper>)paths) {
                     DrawingScope.drawPathDefault(scope, wrapper, group.paint, 0.0F, null, 60);
                  }
               }

               return Unit.INSTANCE;
            }
         default:
            {
               scope.getClass();
               for (SegmentGroup group : (Iterable<SegmentGroup>)groups) {
                  Iterable segments = group.segments;
                  ArrayList paths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(segments, 10));
                  for (Offset2 segment : (Iterable<Offset2>)segments) {
                     paths.add(SurfaceModifiers.roundedSegmentPath(segment, strokeWidth, verticalOffset));
                  }

                  for (PathWrapper wrapper : (ArrayList<PathWrapper>)paths) {
                     DrawingScope.drawPathDefault(scope, wrapper, group.paint, 0.0F, null, 60);
                  }
               }

               return Unit.INSTANCE;
            }
      }
   }
}
