/*
 * Builds a tree of ListPair nodes, each holding a list of items and a list of child pairs, from a
 * flat list of pairs, and then reshapes it. buildTree folds the input from the end with
 * mergeTrees, which hangs the accumulated pair under every branch end of the current one, and then
 * hands the result to normalizeTree. normalizeTree joins runs of group items, carries leaf items
 * down to the deepest pairs and lifts children whose item list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class NodeTreeBuilder {
    public static final ListPair buildTree(List list) {
        // Starting at the end lets each pair be merged over the already combined later pairs: for
        // [p1, p2] the result is mergeTrees(p1, mergeTrees(p2, empty)).
        ListIterator listIterator = list.listIterator(list.size());
        EmptyList emptyList = EmptyList.INSTANCE;
        ListPair listPair = new ListPair(emptyList, emptyList);
        while (listIterator.hasPrevious()) {
            listPair = NodeTreeBuilder.mergeTrees((ListPair) listIterator.previous(), listPair);
        }
        return NodeTreeBuilder.normalizeTree(listPair, EmptyList.INSTANCE);
    }

    public static final ListPair mergeTrees(ListPair listPair, ListPair listPair2) {
        // With no children this pair is a branch end, so its items are combined with the second
        // pair's items through CollectionsKt.W, and the second pair's children become its
        // children.
        if (listPair.groups.isEmpty()) {
            return new ListPair(CollectionsKt.W(listPair.items, listPair2.items), listPair2.groups);
        }
        List list = listPair.items;
        List<ListPair> list2 = listPair.groups;
        ArrayList arrayList = new ArrayList(bq1.p(list2, 10));
        // Otherwise the second pair is pushed into every child, so it appears once per branch end:
        // a pair with children g1 and g2 keeps its own items and gets children mergeTrees(g1, b)
        // and mergeTrees(g2, b).
        for (ListPair group : list2) {
            arrayList.add(NodeTreeBuilder.mergeTrees(group, listPair2));
        }
        return new ListPair(list, arrayList);
    }

    // Joins consecutive group items and moves leaf items down into the innermost pairs
    public static final ListPair normalizeTree(ListPair listPair, List list) {
        // arrayList collects the items kept at this level, arrayList2 the leaves passed in from
        // the parent plus those found here, and list2 the children of a run of group items that is
        // still open.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = CollectionsKt.o0(list);
        List list2 = null;
        for (TreeItem treeItem : (List<TreeItem>) listPair.items) {
            if (treeItem instanceof GroupItem) {
                if (list2 != null) {
                    list2.addAll(((GroupItem) treeItem).children);
                } else {
                    list2 = CollectionsKt.o0(((GroupItem) treeItem).children);
                }
            } else if (treeItem instanceof LeafItem) {
                // A leaf does not close the open run, so groups separated only by leaves still end
                // up joined.
                arrayList2.add(treeItem);
            } else {
                if (list2 != null) {
                    arrayList.add(new GroupItem(list2));
                    list2 = null;
                }
                arrayList.add(treeItem);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        List arrayList4 = arrayList3;
        Iterator it = listPair.groups.iterator();
        while (it.hasNext()) {
            ListPair normalized = NodeTreeBuilder.normalizeTree((ListPair) it.next(), arrayList2);
            Collection parts;
            // A child with no items contributes its own children directly, flattening one level.
            // It stays whole when it has items or has no children at all.
            if (normalized.items.isEmpty()) {
                parts = normalized.groups;
                if (parts.isEmpty()) {
                    parts = kotlin.collections.a.c(normalized);
                }
            } else {
                parts = kotlin.collections.a.c(normalized);
            }
            fq1.t(arrayList4, parts);
        }
        // With no children, the leaves collected on the way down are placed in a new pair at the
        // bottom.
        if (arrayList3.isEmpty()) {
            arrayList4 = kotlin.collections.a.c(new ListPair(arrayList2, EmptyList.INSTANCE));
        }
        if (list2 == null) {
            return new ListPair(arrayList, arrayList4);
        }
        // A run still open at the end goes into the children when any of them starts with a
        // GroupItem; otherwise it is appended to this level's items.
        if (arrayList4 == null || !arrayList4.isEmpty()) {
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                TreeItem head = (TreeItem) CollectionsKt.firstOrNull(((ListPair) it2.next()).items);
                if (head != null && head instanceof GroupItem) {
                    // The pending group is put in front of every child instead of being appended here
                    ArrayList arrayList5 = new ArrayList(bq1.p(arrayList4, 10));
                    Iterator it3 = arrayList4.iterator();
                    while (it3.hasNext()) {
                        ListPair listPair2 = (ListPair) it3.next();
                        List listA = listPair2.items;
                        List listB = listPair2.groups;
                        TreeItem treeA = (TreeItem) CollectionsKt.firstOrNull(listA);
                        if (treeA instanceof GroupItem) {
                            // The pending children and those of the child's leading group are
                            // built into one GroupItem at the front, combined with the child's
                            // other items through CollectionsKt.I.
                            arrayList5.add(new ListPair(CollectionsKt.W(kotlin.collections.a.c(new GroupItem(CollectionsKt.W(list2,
                                    ((GroupItem) treeA).children))), CollectionsKt.I(1, listA)), listB));
                        } else if (treeA == null) {
                            // A child with no items gets the pending group as its only item.
                            arrayList5.add(new ListPair(kotlin.collections.a.c(new GroupItem(list2)), listB));
                        } else {
                            arrayList5.add(new ListPair(CollectionsKt.W(kotlin.collections.a.c(new GroupItem(list2)), listA), listB));
                        }
                    }
                    return new ListPair(arrayList, arrayList5);
                }
            }
        }
        arrayList.add(new GroupItem(list2));
        return new ListPair(arrayList, arrayList4);
    }
}
