/*
 * Declares the semantics key for a design info provider and a setter that stores a provider on a
 * ConstrainScope under that key.
 */
package unnamed;

public abstract class DesignInfoSemantics {
    public static final PropertyMarker[] PROPERTIES;
    public static final androidx.compose.ui.semantics.g DESIGN_INFO_PROVIDER_KEY;

    static {
        // PROPERTIES and the key are created once when the class loads, so every call to the
        // setter shares the same key instance.
        PROPERTIES = new PropertyMarker[]{PropertyReferences.mutableProperty(DesignInfoSemantics.class, "designInfoProvider", "getDesignInfoProvider(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/constraintlayout/compose/DesignInfoProvider;", 1)};
        DESIGN_INFO_PROVIDER_KEY = new androidx.compose.ui.semantics.g("DesignInfoProvider");
    }

    public static final void setDesignInfoProvider(ConstrainScope receiver, androidx.constraintlayout.compose.b provider) {
        PropertyMarker property = PROPERTIES[0];
        receiver.set(DESIGN_INFO_PROVIDER_KEY, provider);
    }
}
