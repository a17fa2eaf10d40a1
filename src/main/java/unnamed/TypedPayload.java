/*
 * Wraps a PayloadContent as a TypedItem whose getType returns one fixed constant whatever the
 * payload.
 */
package unnamed;

public final class TypedPayload implements TypedItem {
    public final PayloadContent payload;

    public TypedPayload(final PayloadContent payload) {
        this.payload = payload;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
