/*
 * Provider that never yields a value. Every provideValue call throws ValueProvisionException with
 * the stored message.
 */
package unnamed;

public final class ThrowingValueProvider implements ValueProvider5<Object> {
    public final String message;

    public ThrowingValueProvider(String str) {
        this.message = str;
    }

    @Override // unnamed.ValueProvider5
    public final Object provideValue() {
        throw new ValueProvisionException(this.message);
    }
}
