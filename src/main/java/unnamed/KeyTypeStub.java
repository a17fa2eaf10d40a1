/*
 * A final subclass of StubBase that adds nothing, so it behaves exactly like StubBase.
 */
package unnamed;

public final class KeyTypeStub extends StubBase {
}
