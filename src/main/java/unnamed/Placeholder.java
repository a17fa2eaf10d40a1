/*
 * Empty class whose constructors, with or without an int, do nothing.
 */
package unnamed;

public class Placeholder {
  public Placeholder() {}

  public Placeholder(int value) {}
}
