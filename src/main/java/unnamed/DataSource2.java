/*
 * Abstraction for a store that exposes its values as a Flow and offers a suspending transform that
 * maps the current value to the next one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface DataSource2<T> {
   @NotNull
   Flow<T> getData();

   Object transform(@NotNull Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, @NotNull Continuation<? super T> continuation);
}
