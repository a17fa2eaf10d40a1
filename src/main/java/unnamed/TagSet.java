/*
 * AutoValue value type holding one non-null set of DefaultFlagsValue.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class TagSet {
  @NonNull
  public abstract Set<DefaultFlagsValue> values();
}
