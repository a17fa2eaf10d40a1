/*
 * Holds a string value and reports one constant integer as its item type.
 */
package unnamed;

public final class TypedString implements TypedItem {

  public final String text;

  public TypedString(String text) {
    this.text = text;
  }

  @Override
  public int getType() {
    // Four-character type code.
    return 1852994675;
  }
}
