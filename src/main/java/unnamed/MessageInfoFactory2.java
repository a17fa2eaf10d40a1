/*
 * Supplies message info only for LiteMessageBase subclasses, asking each class's default instance
 * to build it.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoSource {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    @Override
    public final ActiveStateHolder createMessageInfo(Class<?> cls) {
        if (LiteMessageBase.class.isAssignableFrom(cls)) {
            try {
                return (ActiveStateHolder) LiteMessageBase.defaultInstanceOf(cls.asSubclass(LiteMessageBase.class)).invokeMethod(LiteMessageBase.MethodKind.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        }
        // Reached exactly when isSupported would return false for cls.
        throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return LiteMessageBase.class.isAssignableFrom(cls);
    }
}
