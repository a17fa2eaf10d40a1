package unnamed;

/**
 * Core message contract: size, serialization, merging and builders.
 */
public interface MessageLiteApi extends MessageLiteOrBuilder {

    public interface Builder extends MessageLiteOrBuilder, Cloneable {
        GeneratedMessageLite build();
    }

    ParserSupport.Parser getParserForType();

    int getSerializedSize();

    void mergeFrom(CodedStream stream);

    GeneratedMessageLite.Builder newBuilder();

    byte[] toByteArray();
}
