/*
 * Trie node keyed by codepoints: insert walks the path from start to end inclusive, adding one
 * SparseArray child level per codepoint and creating any missing nodes.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode {
    public CodepointEntry value;
    public final SparseArray children;

    public SparseTrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(CodepointEntry path, int start, int end) {
        int key = path.codepointAt(start);
        SparseTrieNode child = (SparseTrieNode) this.children.get(key);
        SparseTrieNode node = child;
        if (child == null) {
            node = new SparseTrieNode(1);
            this.children.put(path.codepointAt(start), node);
        }

        // At end the node reached stores path, replacing any earlier entry; start 0 and end 2 fill
        // three levels.
        if (end > start) {
            node.insert(path, start + 1, end);
        } else {
            node.value = path;
        }
    }
}
