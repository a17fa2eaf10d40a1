/*
 * Composable body run for one content key inside an animated visibility scope. It remembers a
 * VisibilityEffect built from the state list, the key and the cache, and registers it as a
 * disposable effect on the scope. It then records the scope's state in the cache and calls the
 * content lambda with a remembered scope holder.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.runtime.Composer
import kotlin.Function3

internal class AnimatedVisibilityContent4(
    private val transitionState: SnapshotStateList<Any?>,
    private val contentKey: Any?,
    private val visibilityScope: TransitionStateCache<Any?>,
    private val contentComposable: QuadFunction<AnimatedContentScope, Any?, Composer, Int, Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, restartGroup: Int) {
        // Mark the scope as changed (4) or unchanged (2) unless the caller already did
        val dirty = if (restartGroup and 6 == 0) {
            restartGroup or (if (if (restartGroup and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        } else {
            restartGroup
        }
        // Skips only when the flags report the scope unchanged and the composer allows skipping;
        // otherwise the effect and content are recomposed.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tState = transitionState
            val key0 = contentKey
            val invalid = composer.changed(tState) or composer.changedInstance(key0) or
                composer.changedInstance(visibilityScope)
            var effect = composer.rememberedValue()
            // A new effect is built when any of the three inputs changed or nothing was remembered
            // yet; otherwise the remembered one is reused.
            if (invalid || effect === Composer.Empty) {
                effect = VisibilityEffect(tState, key0, visibilityScope)
                composer.updateRememberedValue(effect)
            }
            DisposableEffect(scope, effect as VisibilityEffect, composer)
            // Overwrites the cache entry for this key on every recomposition; the cast throws if
            // the scope is any other implementation.
            visibilityScope.cache[key0] = (scope as AnimatedVisibilityScopeImpl).state
            // The holder is created only once and is kept even if a different scope is passed
            // later.
            var entryScope = composer.rememberedValue()
            if (entryScope === Composer.Empty) {
                entryScope = VisibilityScopeHolder(scope)
                composer.updateRememberedValue(entryScope)
            }
            contentComposable(entryScope as VisibilityScopeHolder, key0, composer, 0)
        }
    }
}
