/*
 * A single-method interface that maps a non-null list of CarealotCategory to another non-null
 * list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Transformer2 {

    @NotNull
    List<CarealotCategory> transform(@NotNull List<CarealotCategory> list);
}
