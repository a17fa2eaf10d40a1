/*
 * A semantics block that sets the node's test tag to the prefix followed by "_patientCheckBox", so
 * a prefix of "row1" gives "row1_patientCheckBox".
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class PatientCheckBoxSemantics(val tagPrefix: String) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(modifier: SemanticsPropertyReceiver): Unit {
        val tag = "${tagPrefix}_patientCheckBox"
        modifier.testTag = tag
        return Unit
    }
}
