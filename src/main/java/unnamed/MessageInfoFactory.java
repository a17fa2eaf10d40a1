/*
 * Singleton registry entry that accepts only GeneratedMessageLite subclasses and builds their
 * message info by asking the default instance for BUILD_MESSAGE_INFO through dynamicMethod.
 */
package unnamed;

public final class MessageInfoFactory implements ClassFactoryRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean supports(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public final HostComponent createMessageInfo(Class<?> cls) {
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            return (HostComponent) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            // Any failure, including a failed cast of the result, is rethrown unchecked with the
            // class name and the original cause.
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }
}
