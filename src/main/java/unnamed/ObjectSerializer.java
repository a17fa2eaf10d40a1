/*
 * Primitive factory that builds an AeadBridge from the raw bytes of a SocketMessage key value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ObjectSerializer extends PrimitiveFactory {
	@Override
	public final Object getPrimitive(MessageLiteOrBuilder d) throws GeneralSecurityException {
		// Any other message type throws ClassCastException here.
		SocketMessage message = (SocketMessage) d;
		return new AeadBridge(message.getKeyValue().toByteArray());
	}

	public ObjectSerializer(Class d) {
		super(d);
	}
}
