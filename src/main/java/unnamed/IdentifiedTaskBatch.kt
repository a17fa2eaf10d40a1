/*
 * A ConstraintBuilder over the count and tasks, tagged with an id.
 */
package unnamed

import java.util.ArrayList

class IdentifiedTaskBatch(
    val id: Any,
    count: Int,
    tasks: ArrayList<*>,
) : ConstraintBuilder(count, tasks)
