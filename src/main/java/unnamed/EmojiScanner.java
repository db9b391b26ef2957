package unnamed;

import java.nio.ByteBuffer;

public final class EmojiScanner {
    public SparseTrieNode currentNode;
    public int depth;
    public int previousCodePoint;
    public SparseTrieNode pendingNode;
    public byte state = 1;
    public final SparseTrieNode rootNode;

    public EmojiScanner(SparseTrieNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    /**
     * previousCodePoint and pendingNode keep their values; only state, current node and depth
     * return to their start values.
     */
    public final void reset() {
        this.state = (byte) 1;
        this.currentNode = this.rootNode;
        this.depth = 0;
    }

    /**
     * True when the current node's metadata flags emoji presentation by default,
     * or when the last code point was the emoji variation selector.
     */
    public final boolean isEmojiStyle() {
        MetadataTable table = this.currentNode.metadata.item();
        // An offset of 0 means field 6 is absent, so the result then depends only on the variation
        // selector.
        int offset = table.fieldOffset(6);
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F (VARIATION SELECTOR-16)
        return this.previousCodePoint == 65039;
    }
}
