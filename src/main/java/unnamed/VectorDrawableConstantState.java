/*
 * Wraps a platform Drawable.ConstantState: theme and configuration queries go straight to it.
 * Every newDrawable overload asks it for a platform VectorDrawable and puts that inside a new
 * CompatVectorDrawable as its delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrappedState;

    public VectorDrawableConstantState(Drawable.ConstantState constantState) {
        this.wrappedState = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.wrappedState.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrappedState.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // A fresh wrapper is made on each call, so drawables made from this state never share a
        // wrapper object.
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // The cast throws ClassCastException if the wrapped state produces anything other than a
        // VectorDrawable.
        drawable.delegate = (VectorDrawable) this.wrappedState.newDrawable();
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // Resources, and in the next overload the theme too, are passed unchanged to the wrapped
        // state.
        drawable.delegate = (VectorDrawable) this.wrappedState.newDrawable(resources);
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        drawable.delegate = (VectorDrawable) this.wrappedState.newDrawable(resources, theme);
        return drawable;
    }
}
