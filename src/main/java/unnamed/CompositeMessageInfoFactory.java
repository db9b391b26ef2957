package unnamed;

/**
 * Combines several message info factories, asking them in array order and letting the first one
 * that supports a type answer for it. The factories array must be assigned before either method
 * runs.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {

    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        // The null return is reached only if throwUnsupported returns normally.
        ExceptionUtils.throwUnsupported("No factory is available for message type: "
                .concat(messageType.getName()));
        return null;
    }
}
