/*
 * Applies a ShaderBrush to text at a given alpha: each draw sets the paint's alpha, then installs
 * the shader read from shaderLazy, which is built by SwitchTask(this, 8) and can read the span
 * itself. sizeState holds a PackedSize in a Compose mutable state created with the span.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final MutableState sizeState;
    public final LazyValue shaderLazy;
    public final ShaderBrush shaderBrush;

    public BrushShaderSpan(ShaderBrush shaderBrush, float f) {
        this.shaderBrush = shaderBrush;
        this.alpha = f;
        this.sizeState = androidx.compose.runtime.l.g(new PackedSize(9205357640488583168L));
        this.shaderLazy = ThreadLocalStores.lazyValue(new SwitchTask(this, (byte) 8));
    }

    public final void updateDrawState(TextPaint textPaint) {
        AudioIds.applyAlpha(textPaint, this.alpha);
        // The shader is obtained through shaderLazy rather than when the span is constructed.
        textPaint.setShader((Shader) this.shaderLazy.getValue());
    }
}
