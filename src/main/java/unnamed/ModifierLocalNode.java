/*
 * Lets a Modifier.Node both read and provide modifier-local values. getProvider supplies the
 * values the node offers, and getCurrent looks a key up by walking ancestors nearest first: within
 * this node's coordinator, then each parent coordinator. The first ModifierLocalNode whose
 * provider accepts the key supplies the value; if none does, the key's default factory is used.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

/**
 * A Modifier.Node that reads values of [ModifierLocal]s from its ancestors.
 */
public interface ModifierLocalNode extends ModifierLocalReadScope, SessionBase {
    /**
     * The default is ProviderDefaults.EMPTY; implementations override it to offer values to the
     * descendants that call getCurrent.
     */
    @NotNull
    default BaseDecoder getProvider() {
        return ProviderDefaults.EMPTY;
    }

    /**
     * Reads a value from a [ModifierLocal].
     */
    @Override
    default Object getCurrent(@NotNull LazyState modifierLocal) {
        // Attachment is checked before any traversal; an unattached node fails through ErrorHelper
        // with an illegal-argument error.
        if (getNode().isAttached) {
            if (getNode().isAttached) {
                int mask;
                Modifier.Node node = getNode().parent;

                // The search starts at this node's parent, so a node never reads a value from its
                // own provider.
                ComposeNodeFactory nodeCoordinator = LayoutNodeUtils.requireNodeCoordinator(this);
                while (nodeCoordinator != null) {
                    // A coordinator's chain is scanned only if its head's aggregate child kind set
                    // has the masked bit; otherwise the whole chain is skipped and the walk moves
                    // to the parent coordinator.
                    if ((mask = nodeCoordinator.nodes.head.aggregateChildKindSet & 32) != 0) {
                        while (node != null) {
                            //работаем только с теми узлами, которые умеют что-то
                            //делать с локальными модификаторами
                            if ((node.kindSet & mask) != 0) {
                                // Depth-first search over the node and its delegates.
                                // mutableVector serves as a stack only when a delegating node has
                                // more than one matching delegate.
                                Modifier.Node current = node;
                                EmptyArrayList mutableVector = null;
                                while (current != null) {
                                    if (current instanceof ModifierLocalNode) {
                                        ModifierLocalNode modifierLocalNode = (ModifierLocalNode) current;
                                        BaseDecoder provider = modifierLocalNode.getProvider();
                                        // The first accepting provider wins, so a nearer ancestor
                                        // shadows farther ones for the same key. A
                                        // ModifierLocalNode that does not accept the key is not
                                        // searched further, even if it delegates.
                                        if (provider.accepts(modifierLocal)) {
                                            return modifierLocalNode.getProvider().decodeValue(modifierLocal);
                                        }
                                    } else if ((current.kindSet & mask) != 0 && current instanceof DelegatingNode) {
                                        int count = 0;
                                        Modifier.Node child = ((DelegatingNode) current).delegate;
                                        while (child != null) {
                                            if ((child.kindSet & mask) != 0) {
                                                // With a single matching delegate, the search
                                                // descends into it without allocating the vector.
                                                // From the second match on, the pending current node
                                                // and each further match are pushed.
                                                if (++count == 1) {
                                                    current = child;
                                                } else {
                                                    if (mutableVector == null) {
                                                        // The vector is allocated lazily with room for 16
                                                        // nodes, so chains without branching delegates never
                                                        // allocate it.
                                                        mutableVector = new EmptyArrayList(new Modifier.Node[16]);
                                                    }
                                                    if (current != null) {
                                                        mutableVector.add(current);
                                                        current = null;
                                                    }
                                                    mutableVector.add(child);
                                                }
                                            }
                                            child = child.child;
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // When a branch ends, the next candidate comes from lastNode
                                    // over the pending vector; the inner loop stops once that
                                    // yields null.
                                    current = LayoutNodeUtils.lastNode(mutableVector);
                                }
                            }
                            node = node.parent;
                        }
                    }

                    //переходим к родительскому координатору
                    //по цепочке координаторов от нижнего к верхнему
                    //в поисках модификаторов, что будут предоставлять
                    //значения локальных модификаторов
                    nodeCoordinator = nodeCoordinator.getParent();
                    NodeChain chain;
                    // When a parent coordinator exists, the scan restarts at the tail of its
                    // chain. When none exists, the outer loop stops and the default factory
                    // supplies the value.
                    if (nodeCoordinator != null && (chain = nodeCoordinator.nodes) != null) {
                        node = chain.tail;
                    } else {
                        node = null;
                    }
                }

                //если ни один узел не предоставил значение,
                //берём его из значения по умолчанию
                return modifierLocal.defaultFactory.invoke();
            }

            throw new IllegalStateException("visitAncestors called on an unattached node".toString());

        } else {
            ErrorHelper.throwIllegalArgument("ModifierLocal accessed from an unattached node");
            throw null;
        }
    }

}
