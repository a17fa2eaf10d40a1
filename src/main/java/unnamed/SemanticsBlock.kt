/*
 * A semantics lambda that applies clinicDescription with the held state to the receiver it is
 * given.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(@JvmField val state: SemanticsValue) : Lambda<Any?>(1), Function1<Any?, Any?> { override fun invoke(typedSetter: Any?): Any? { SemanticsSetters.clinicDescription(typedSetter as SemanticsPropertyReceiver, state); return Unit } }
