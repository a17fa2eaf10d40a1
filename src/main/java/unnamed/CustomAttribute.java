/*
 * Key/value attribute for a crash report. Equality is value-based and accepts any
 * CrashReport.Attribute whose key() and value() match, not only this class.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CustomAttribute extends CrashReport.Attribute {

  public final String key;
  public final String value;

  public CustomAttribute(String key, String value) {

    this.key = key;
    this.value = value;
  }

  @NonNull
  @Override
  public String key() {

    return key;
  }

  @NonNull
  @Override
  public String value() {

    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashReport.Attribute) {
      CrashReport.Attribute that = (CrashReport.Attribute) o;

      return key.equals(that.key()) && value.equals(that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-xor hash over key, then value. Both fields must be non-null, since this method and
    // equals dereference them.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CustomAttribute{" + "key=" + key + ", value=" + value + "}";
  }
}
