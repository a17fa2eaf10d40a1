/*
 * A profile selection callback that ignores the chosen entry; ProfileInfoList uses it as its
 * default onSelect.
 */
package unnamed

import kotlin.Unit

internal object NoOpProfileAction : Function1<ProfileInfoData, Unit> {
    override fun invoke(it: ProfileInfoData) {
        // NoOp
    }
}
