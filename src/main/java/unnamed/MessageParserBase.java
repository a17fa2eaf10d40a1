package unnamed;

public abstract class MessageParserBase<MessageType extends MessageLiteInfo> implements MessageParserContract<MessageType>
{
    static {
        // Touches the empty registry once, when this class initializes.
        ExtensionRegistry.getEmptyRegistry();
    }
}
