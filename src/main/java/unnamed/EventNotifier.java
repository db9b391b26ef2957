/*
 * Sets one inset type on the inherited builder, turning the type and the Insets value into their
 * platform forms first.
 */
package unnamed;

public class EventNotifier extends InsetsBuilderImpl {
    public EventNotifier(ThrowableCause insetsCompat) {
        super(insetsCompat);
    }

    @Override
    public void setInsets(int type, Insets insets) {
        invokeApplet.setInsets(this.builder, InsetsTypeMapper.toPlatformType(type), insets.toPlatformInsets());
    }

    public EventNotifier() {
    }
}
