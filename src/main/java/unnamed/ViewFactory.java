/*
 * Creates views. Overridable methods build each compat widget directly. createViewByName loads a
 * view class by name, finds its (Context, AttributeSet) constructor, and caches that constructor
 * in a static map shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rentavo.app.R;

import java.lang.reflect.Constructor;

public class ViewFactory {
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] classPrefixes = {"android.widget.", "android.view.", "android.webkit."};
    public static final CompactMap constructorCache = new CompactMap(0);
    /**
     * Passed as the constructor arguments on every createViewByName call, so its two slots must
     * already hold a Context and an AttributeSet.
     */
    public final Object[] constructorArgs = new Object[2];

    public CompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new CompatTextView(context, attributeSet);
    }

    public CompatButton createButton(Context context, AttributeSet attributeSet) {
        // Unlike the other factory methods, this one passes R.attr.buttonStyle as a third
        // constructor argument.
        return new CompatButton(context, attributeSet, R.attr.buttonStyle);
    }

    public CompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new CompatEditText(context, attributeSet);
    }

    public CompatImageView createImageView(Context context, AttributeSet attributeSet) {
        return new CompatImageView(context, attributeSet);
    }

    public CompatCheckedTextView createCheckedTextView(Context context, AttributeSet attributeSet) {
        return new CompatCheckedTextView(context, attributeSet);
    }

    public final View createViewByName(Context context, String str, String str2) {
        CompactMap cache = constructorCache;
        // The cache is keyed by the bare name, not by prefix plus name, so the first prefix that
        // resolves a name is reused for later calls with other prefixes.
        Constructor declaredConstructor = (Constructor) cache.get(str);
        try {
            if (declaredConstructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                // With a prefix, the class name is prefix plus name, such as "android.widget." and
                // "TextView". The class is not initialised here, and asSubclass rejects classes
                // that are not views.
                declaredConstructor = Class.forName(str2 != null ? str2.concat(str) : str, false, classLoader).asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(str, declaredConstructor);
            }
            declaredConstructor.setAccessible(true);
            return (View) declaredConstructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
