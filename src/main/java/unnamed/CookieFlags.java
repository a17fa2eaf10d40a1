/*
 * Immutable options value made of one int of bit flags and five booleans, with equality and
 * hashing over all six fields. The two short constructors read bits from a mask and delegate to
 * the full constructor. The full constructor builds the int from the focusable, policy and
 * clipping choices.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CookieFlags {
    public final int flags;
    public final boolean inherit;
    public final boolean httpOnly;
    public final boolean secure;
    public final boolean partitioned;
    public final boolean sameSite;

    public CookieFlags(int mask, boolean focusable) {
        // Bit 1 of mask forces focusable off. Partitioned and clipping are passed as true, and
        // both short constructors pass httpOnly and secure as true.
        this((mask & 1) != 0 ? false : focusable, true, true, SecurityPolicy.Inherit, true, true);
    }

    public CookieFlags(int mask, boolean focusable, boolean partitioned) {
        // Bit 16 forces partitioned on, and bit 32 alone decides clipping, so a mask without bit
        // 32 adds 512 to flags.
        this((mask & 1) != 0 ? false : focusable, true, true, SecurityPolicy.Inherit, (mask & 16) != 0 ? true : partitioned, (mask & 32) != 0);
    }

    public CookieFlags(boolean focusable, boolean httpOnly, boolean secure, @NotNull SecurityPolicy policy, boolean partitioned, boolean clippingEnabled) {
        StateProvider stateProvider = PopupKt.defaultProvider;
        // Example: focusable false gives 262152. With policy SecureOn and clipping off the flags
        // become 262152 | 8192 | 512 = 270856, and inherit is false because the policy is not
        // Inherit.
        int flags = focusable ? 262144 : 262152;
        if (policy == SecurityPolicy.SecureOn) {
            flags |= 8192;
        }
        boolean inherit = policy == SecurityPolicy.Inherit;
        if (!clippingEnabled) {
            flags |= 512;
        }
        this.flags = flags;
        this.inherit = inherit;
        this.httpOnly = httpOnly;
        this.secure = secure;
        this.partitioned = partitioned;
        // sameSite is not taken from any parameter, so every instance holds false.
        this.sameSite = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CookieFlags)) {
            return false;
        }
        CookieFlags cookieFlags = (CookieFlags) obj;
        if (this.flags != cookieFlags.flags) {
            return false;
        }
        if (this.inherit != cookieFlags.inherit) {
            return false;
        }
        if (this.httpOnly != cookieFlags.httpOnly) {
            return false;
        }
        if (this.secure != cookieFlags.secure) {
            return false;
        }
        if (this.partitioned != cookieFlags.partitioned) {
            return false;
        }
        return this.sameSite == cookieFlags.sameSite;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields, in the same order, that equals compares.
        return CrashTypeNames.combineHash(CrashTypeNames.combineHash(CrashTypeNames.combineHash(CrashTypeNames.combineHash(this.flags * 31, 31, this.inherit), 31, this.httpOnly), 31, this.secure), 31, this.partitioned) + Boolean.hashCode(this.sameSite);
    }
}
