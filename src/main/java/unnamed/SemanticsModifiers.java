/*
 * Appends semantics to a modifier chain by adding an AppendedSemanticsElement built from the merge
 * flag and the properties block. Also holds a shared atomic counter that starts at zero.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class SemanticsModifiers {

   @NotNull
   public static final AtomicInteger ID_COUNTER = new AtomicInteger(0);


   @NotNull
   public static final Modifier semantics(@NotNull Modifier modifier, boolean merge, @NotNull Function1 properties) {
      return modifier.then(new AppendedSemanticsElement(merge, properties));
   }
}
