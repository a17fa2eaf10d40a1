/*
 * Contract for a protobuf lite message: serialized size and bytes, its parser, merging from a
 * CodedInputStream and creating a new builder. The nested cloneable Builder produces a
 * GeneratedMessageLite.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public interface MessageLiteApi extends MessageLiteOrBuilder {

    public interface Builder extends MessageLiteOrBuilder, Cloneable {
        GeneratedMessageLite build();
    }

    Parser getParserForType();

    int getSerializedSize();

    void mergeFrom(CodedInputStream stream);

    GeneratedMessageLite.Builder newBuilder();

    byte[] toByteArray();
}
