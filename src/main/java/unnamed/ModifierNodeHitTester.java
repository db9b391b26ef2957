/*
 * Pointer hit-test policy over Compose modifier nodes that carry kind bit 0x10. Both search
 * methods walk a node and the pointer-input nodes it delegates to, depth-first and without
 * recursion: a single matching delegate replaces the current node in place, while several are
 * pushed onto a lazily created ObjectStore and popped one at a time. hasHitTarget reports whether
 * any node found this way says isHitTarget. containsHit scans the layout node's local chain below
 * its head, and on the first node whose isHitTargetAt holds, it points the result's hitIndex at
 * the last collected hit.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;

public final class ModifierNodeHitTester implements PointerHitTarget {
    // Walks the node and its pointer-input delegates depth-first, stopping at the first hit target.
    @Override
    public final boolean hasHitTarget(ModifierNode node) {
        // Created only when a node has two or more matching delegates, so walks down single chains
        // allocate nothing.
        ObjectStore objectStore = null;
        while (true) {
            // Reset for each node, so it counts only that node's matching delegates.
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof HitTargetNode) {
                if (((HitTargetNode) node).isHitTarget()) {
                    return true;
                }
            } else if ((node.kindSet & 0x10) != 0 && node instanceof DelegatingNode) {
                for (ModifierNode delegate = ((DelegatingNode) node).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x10) != 0) {
                        // For example, if delegates A and B both match, A first becomes node. When
                        // B arrives, A and B are both pushed and node is cleared, so both wait on
                        // the stack after the loop.
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (objectStore == null) {
                                objectStore = new ObjectStore(new ModifierNode[16]);
                            }
                            if (node != null) {
                                objectStore.add(node);
                                node = null;
                            }
                            objectStore.add(delegate);
                        }
                    }
                }
                // With exactly one match the walk steps straight into it; with none or several it
                // falls through to the pop.
                if (count == 1) {
                    continue;
                }
            }
            // Takes the next pending node, and a null result ends the walk with false at the top
            // of the loop.
            node = NodeChainUtils.pop(objectStore);
        }
    }

    @Override
    public final int getPriority() {
        // Fixed priority value of 16 reported to the hit-test caller.
        return 16;
    }

    @Override
    public final void hitTestChild(LayoutNode layoutNode, long position, HitTestResult hitTestResult, int pointerType, boolean inLayer) {
        layoutNode.hitTest(position, hitTestResult, pointerType, inLayer);
    }

    @Override
    public final boolean isHitTargetFor(LayoutNode layoutNode) {
        // Every layout node is accepted as a candidate.
        return true;
    }

    // Visits the pointer-input nodes below the layout node's head; a matching one accepts the hits collected so far.
    @Override
    public final boolean containsHit(HitTestResult hitTestResult, LayoutNode layoutNode) {
        NodeCoordinator coordinator = layoutNode.nodes.outerCoordinator;
        // The head is the layout node's first node for the pointer-input kind, and a missing or
        // detached head means no hit.
        ModifierNode head = coordinator.headNode(NodeKind.mask(16));
        if (head != null && head.attached) {
            if (!head.node.attached) {
                ComposeErrors.illegalState("visitLocalDescendants called on an unattached node");
            }
            ModifierNode child = head.node;
            // aggregateChildKindSet lets the scan skip the whole chain when no node below carries
            // the pointer-input bit.
            if ((child.aggregateChildKindSet & 0x10) != 0) {
                for (; child != null; child = child.child) {
                    if ((child.kindSet & 0x10) != 0) {
                        ModifierNode current = child;
                        ObjectStore objectStore = null;
                        while (current != null) {
                            if (current instanceof HitTargetNode) {
                                if (((HitTargetNode) current).isHitTargetAt()) {
                                    // Marks the last collected hit node as the accepted index. For
                                    // example, with 3 collected nodes hitIndex becomes 2.
                                    hitTestResult.hitIndex = hitTestResult.hitNodes.size - 1;
                                    return true;
                                }
                            } else if ((current.kindSet & 0x10) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x10) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (objectStore == null) {
                                                objectStore = new ObjectStore(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                objectStore.add(current);
                                                current = null;
                                            }
                                            objectStore.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeChainUtils.pop(objectStore);
                        }
                    }
                }
            }
        }
        return false;
    }
}
