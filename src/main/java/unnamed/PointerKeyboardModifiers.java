package unnamed;

/**
 * Value holder for a packed integer of keyboard modifiers. Equality, hash and text all depend only
 * on that integer.
 */
@KotlinMetadata
public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointerKeyboardModifiers)) {
            return false;
        }
        return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ')';
    }
}
