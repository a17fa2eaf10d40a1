/*
 * Holds two nullable values with value equality. equals compares both slots with Objects.equals,
 * and hashCode combines the slots' hashes, counting null as 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F obj, S obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Only the runtime class is checked; the generic types are not compared.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        F obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        S obj2 = this.second;
        int i = 0;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // XOR makes Pair2(a, b) and Pair2(b, a) hash alike, and a pair whose two values share a
        // hash gets 0.
        return hashCode ^ i;
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
