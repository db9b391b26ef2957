/*
 * Builds drop-shadow parameters from five animated properties of a shadow spec. The constructor
 * creates one animation per property, subscribes to each and adds it to the owner node; any change
 * is forwarded to the callback node, and buildShadow reads the current values into a ShadowParams
 * mapped into the owner's local space.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowLayerBuilder implements AnimationListener {
    public final ValueAnimation alphaProp;
    public final ValueAnimation angleProp;
    public final LayerNode callback;
    public final ValueAnimation colorProp;
    public final ValueAnimation distanceProp;
    public final LayerNode owner;
    public final ValueAnimation sizeProp;
    /**
     * Allocated on the first buildShadow call and reused by later calls.
     */
    public Matrix tempMatrix;

    public ShadowLayerBuilder(LayerNode callbackNode, LayerNode ownerNode, DropShadowSpec spec) {
        this.callback = callbackNode;
        this.owner = ownerNode;
        KeyframeAnimation colorAnimation = ((ColorProperty) spec.color).createAnimation();
        this.colorProp = (ValueAnimation) colorAnimation;
        colorAnimation.addListener(this);
        ownerNode.addAnimation(colorAnimation);
        this.alphaProp = ((FloatProperty) spec.alpha).createAnimation();
        this.alphaProp.addListener(this);
        ownerNode.addAnimation(this.alphaProp);
        this.angleProp = ((FloatProperty) spec.angle).createAnimation();
        this.angleProp.addListener(this);
        ownerNode.addAnimation(this.angleProp);
        this.distanceProp = ((FloatProperty) spec.distance).createAnimation();
        this.distanceProp.addListener(this);
        ownerNode.addAnimation(this.distanceProp);
        this.sizeProp = ((FloatProperty) spec.size).createAnimation();
        this.sizeProp.addListener(this);
        ownerNode.addAnimation(this.sizeProp);
    }

    @Override
    public final void onValueChanged() {
        this.callback.onValueChanged();
    }

    public final ShadowParams buildShadow(Matrix matrix, int i) {
        // degrees to radians
        float angleRadians = this.angleProp.getFloatValue() * 0.017453292f;
        float distance = ((Float) this.distanceProp.getValue()).floatValue();
        double d = angleRadians;
        float dx = ((float) Math.sin(d)) * distance;
        // cos(a + pi) is -cos(a), so angle 0 offsets straight toward negative y by the full
        // distance, and angle 90 gives dx = distance, dy about 0.
        float dy = ((float) Math.cos(d + 3.141592653589793d)) * distance;
        float size = ((Float) this.sizeProp.getValue()).floatValue();
        int color = ((Integer) this.colorProp.getValue()).intValue();
        // Scales the alpha value by i over 255 and rounds; e.g. alpha 255 with i 128 gives 128.
        int alpha = Math.round((((Float) this.alphaProp.getValue()).floatValue() * i) / 255.0f);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Blur radius is size scaled by 0.33; the color keeps its RGB but takes the computed
        // alpha.
        float radius = size * 0.33f;
        ShadowParams shadow = new ShadowParams();
        shadow.radius = radius;
        shadow.dx = dx;
        shadow.dy = dy;
        shadow.color = Color.argb(alpha, red, green, blue);
        shadow.paint = null;
        // Maps the shadow through the given matrix, then through the inverse of the owner's
        // transform.
        shadow.applyMatrix(matrix);
        if (this.tempMatrix == null) {
            this.tempMatrix = new Matrix();
        }
        this.owner.transform.getMatrix().invert(this.tempMatrix);
        shadow.applyMatrix(this.tempMatrix);
        return shadow;
    }
}
