/*
 * Resolves a material3 shape token to a concrete Shape. resolveShapeFromComposer reads the current
 * Shapes from the composer through shapeProvider, and resolveShape picks a field of it by the
 * token's ordinal. Some fields are returned as is, others as copies with selected corners set to
 * ZeroCornerSize.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ShapeTokenResolver {
    public static final Codec shapeProvider;

    static {
        ShapeRadiusSpec shapeRadiusSpec = new ShapeRadiusSpec((byte) 23);
        shapeProvider = new Codec(shapeRadiusSpec, (byte) 1);
    }

    public static final Shape resolveShape(Shapes shapes, ShapeKeyTokens shapeToken) {
        // The mapping follows enum declaration order, so reordering or inserting ShapeKeyTokens
        // constants changes which shape each token gets; ordinals past 14 reach the default
        // branch.
        switch (shapeToken.ordinal()) {
            case 0:
                return shapes.extraExtraLarge;
            case 1:
                return shapes.extraLarge;
            case 2:
                return shapes.extraLargeIncreased;
            case 3:
                return roundedShape(shapes.extraLarge);
            case 4:
                return shapes.extraSmall;
            case 5:
                return roundedShape(shapes.extraSmall);
            case 6:
                return CornerRadiusUtils.DefaultCorners;
            case 7:
                return shapes.large;
            case 8:
                return ShapeUtils.copy(shapes.large, ShapeTokenKeys.ZeroCornerSize, null, null, ShapeTokenKeys.ZeroCornerSize, 6);
            case 9:
                return shapes.largeIncreased;
            case 10:
                return ShapeUtils.copy(shapes.large, null, ShapeTokenKeys.ZeroCornerSize, ShapeTokenKeys.ZeroCornerSize, null, 9);
            case 11:
                return roundedShape(shapes.large);
            case 12:
                return shapes.medium;
            case 13:
                return ComposeHelpers.RectangleShape;
            case 14:
                return shapes.small;
            default:
                ErrorReporter.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Shared by three tokens: copies the given shape with ZeroCornerSize in the third and fourth
     * corner slots.
     */
    public static CardShape roundedShape(ShapeUtils corner) {
        return ShapeUtils.copy(corner, null, null, ShapeTokenKeys.ZeroCornerSize, ShapeTokenKeys.ZeroCornerSize, 3);
    }

    public static final Shape resolveShapeFromComposer(ShapeKeyTokens shapeToken, Composer composer) {
        return resolveShape((Shapes) ((ComposerImpl) composer).consume(shapeProvider), shapeToken);
    }
}
