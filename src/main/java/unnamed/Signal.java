/*
 * Immutable value of name, code and address with getters, string form and value equality.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Signal extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    @NonNull
    public final String getCode() {
        return this.code;
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    @Override
    @NonNull
    public final long getAddress() {
        return this.address;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        return StringConcat.concat(sb, this.address, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any SignalBase through its getters, so other implementations with equal
        // name, code and address are equal; a null name or code here throws NullPointerException.
        if (!(obj instanceof SignalBase)) {
            return false;
        }
        SignalBase other = (SignalBase) obj;
        return this.name.equals(other.getName()) && this.code.equals(other.getCode()) && this.address == other.getAddress();
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode();
        long j = this.address;
        // The address folds its high and low halves together with XOR; example: 0x100000001 folds
        // to 0, so equal halves add nothing.
        return ((int) ((j >>> 32) ^ j)) ^ (hashCode * 1000003);
    }
}
