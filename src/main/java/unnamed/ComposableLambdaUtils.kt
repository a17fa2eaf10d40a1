/*
 * Creates ComposableLambdaImpl instances and keeps them in the Composer's remembered values, so
 * the same lambda object survives recomposition while its body is replaced by the latest block.
 * rememberComposableLambda does this remember-or-update step in the caller's current group.
 * composableLambda does the same step inside its own movable group, keyed by the rotated key and
 * the shared lambdaKey object. shiftLeft places a bit mask at a per-slot position, and
 * isEquivalent compares recompose scopes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableLambdaUtils {
    @JvmField
    public val lambdaKey: Any = Any()

    @JvmStatic
    public fun shiftLeft(bitMask: Int, slotIndex: Int): Int {
        // Each slot index gets three bits, offset by one, and indices wrap every 10; e.g.
        // slotIndex 12 gives a shift of (2 * 3) + 1 = 7.
        return bitMask shl ((slotIndex % 10) * 3 + 1)
    }

    @JvmStatic
    public fun rememberComposableLambda(
        key: Int,
        composer: Composer,
        block: Lambda<*>
    ): ComposableLambda {
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = ComposableLambdaImpl(key, true, block)
            composer.updateRememberedValue(value)
        }
        val lambda = value as ComposableLambdaImpl
        // This runs even right after creation, so the remembered instance always holds the block
        // passed on this call.
        lambda.update(block)
        return lambda
    }

    @JvmStatic
    public fun composableLambda(
        key: Int,
        composer: Composer,
        block: Lambda<*>
    ): ComposableLambda {
        // The movable group gives this lambda its own remembered slot, keyed by the rotated key
        // together with lambdaKey.
        composer.startMovableGroup(key.rotateLeft(1), lambdaKey)
        val value = composer.rememberedValue()
        val lambda: ComposableLambdaImpl
        if (value === Composer.Empty) {
            lambda = ComposableLambdaImpl(key, true, block)
            composer.updateRememberedValue(lambda)
        } else {
            lambda = value as ComposableLambdaImpl
            lambda.update(block)
        }
        composer.endMovableGroup()
        return lambda
    }

    /**
     * True when this is null, or when both are [RecomposeScopeImpl]s and this one is invalid,
     * equal to [other], or tracks the same scope as [other].
     */
    @JvmStatic
    public fun Invalidatable?.isEquivalent(other: Invalidatable): Boolean {
        if (this != null) {
            return if (this is RecomposeScopeImpl && other is RecomposeScopeImpl) {
                // An invalid receiver scope counts as equivalent whatever other is.
                return !isValid || this == other || trackedScope == other.trackedScope
            } else {
                false
            }
        }

        return true
    }
}
