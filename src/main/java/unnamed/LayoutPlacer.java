/*
 * Places one measured element at the origin of a placement scope. The placement call is chosen by
 * a byte kind fixed at construction. Kinds map to placeRelative, place or placeWithZIndex at (0,
 * 0). Kind 7 computes its own offset to mirror the element horizontally in layouts that are not
 * left to right.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {
  /**
   * Selects the branch in invoke. Values outside 0 to 15, including negative ones, take the
   * default placeRelative branch.
   */
  public final byte kind;
  public final Dimensions placeable;

  public LayoutPlacer(Dimensions placeable, byte kind) {
      this.kind = kind;
      this.placeable = placeable;
   }

  @Override
  public final Object invoke(Object scopeArg) {
      byte kind = this.kind;
      Dimensions placeable = this.placeable;
      ConstraintScope scope = (ConstraintScope)scopeArg;
      switch (kind) {
         case 0:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 1:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 2:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 3:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 4:
            scope.getClass();
            // A z index of 0.0 is passed explicitly, and kind 9 makes the same call.
            scope.placeWithZIndex(placeable, 0, 0, 0.0F);
            return Unit.INSTANCE;
         case 5:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 6:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 7:
            // In right-to-left layouts the placeable is mirrored against the parent width.
            if (scope.layoutDirection() != LayoutDirection.Ltr && scope.parentWidth() != 0) {
               // The difference is shifted into the high 32 bits, leaving the low 32 bits zero.
               // For example, parent width 400 and width 100 give 300L << 32. An element wider
               // than its parent gives a negative difference.
               long offset = (long)(scope.parentWidth() - placeable.width) << 32;
               // notePlacement runs before placeAt in both branches.
               scope.notePlacement(placeable);
               placeable.placeAt(ColorValue.plus(offset, placeable.positionOffset), 0.0F, null);
            } else {
               scope.notePlacement(placeable);
               placeable.placeAt(ColorValue.plus(0L, placeable.positionOffset), 0.0F, null);
            }

            return Unit.INSTANCE;
         case 8:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 9:
            scope.getClass();
            scope.placeWithZIndex(placeable, 0, 0, 0.0F);
            return Unit.INSTANCE;
         case 10:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 11:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 12:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 13:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 14:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         case 15:
            ConstraintScope.place(scope, placeable, 0, 0);
            return Unit.INSTANCE;
         default:
            ConstraintScope.placeRelative(scope, placeable, 0, 0);
            return Unit.INSTANCE;
      }
   }
}
