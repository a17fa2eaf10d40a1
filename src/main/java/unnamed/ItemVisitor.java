/*
 * Visitor that receives one visitable item at a time.
 */
package unnamed;

public interface ItemVisitor {
  void visit(VisitableItem statement);
}
