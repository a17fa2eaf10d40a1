/*
 * Holds a CarealotClient together with an optional Transformer2 category plugin.
 */
package unnamed

import java.util.Optional

class CareCategoryState(
    val carealot: CarealotClient,
    val categoryPlugin: Optional<Transformer2>
)
