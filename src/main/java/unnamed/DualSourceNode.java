/*
 * Concrete subclass that passes its two source endpoints straight to the base class and adds
 * nothing.
 */
package unnamed;

public final class DualSourceNode extends DualSourceBase {
   public DualSourceNode(SourceEndpoint first, SourceEndpoint second) {
      super(first, second);
   }
}
