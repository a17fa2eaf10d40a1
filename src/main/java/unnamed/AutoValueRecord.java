/*
 * Abstract value type with eleven String properties and one Integer. The AutoValue annotation
 * processor generates the concrete subclass, including its fields, constructor, equals, hashCode
 * and toString.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueRecord {
  public abstract String getSource();
  public abstract String getChannel();
  public abstract String getKey();
  public abstract String getDetail();
  public abstract String getFormat();
  public abstract String getIdentifier();
  public abstract String getLanguage();
  public abstract String getStatus();
  public abstract String getVariant();
  public abstract String getZone();
  public abstract String getArea();
  public abstract Integer getNumber();

}
