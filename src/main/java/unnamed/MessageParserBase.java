/*
 * Abstract base for protobuf parsers; loading the class fetches the empty extension registry once.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public abstract class MessageParserBase<MessageType extends MessageLite> implements Parser<MessageType>
{
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
