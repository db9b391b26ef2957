/*
 * A hash map held as a HamtNode tree plus a stored entry count. Lookups hash the key, with 0 for
 * null, and search from the root at shift 0. put2 builds a new map instead of changing this one,
 * and builders and views wrap this instance.
 */
package unnamed

open class PersistentHashMap(node: HamtNode, size: Int) : ReadOnlyMap(0), Map<Any?, Any?> {
    
    @JvmField
    val root: HamtNode = node
    @JvmField
    val mapSize: Int = size
    
    companion object {
        
        @JvmField
        val EMPTY = PersistentHashMap(HamtNode.EMPTY, 0)
    }
    
    final override fun entries(): Set<Map.Entry<Any?, Any?>> {
        return MapView(this, 0)
    }
    
    final override fun createKeySet(): Set<Any?> {
        return MapView(this, 1)
    }
    
    final override val entryCount: Int get() = mapSize
    
    override fun containsKey(key: Any?): Boolean {
        return root.containsKey(key?.hashCode() ?: 0, 0, key)
    }
    
    final override fun createValues(): Collection<Any?> {
        return CollectionView(this, 3)
    }
    
    open fun builder(): HashMapTable {
        return HashMapTable(this)
    }
    
    open fun mutate(): HashMapTable = builder()
    
    override fun get(key: Any?): Any? {
        return root.get(key?.hashCode() ?: 0, 0, key)
    }
    
    /**
     * If root.put yields null, this same map comes back. Otherwise the count grows by one only
     * when result.added is set, so replacing a key keeps the size.
     */
    fun put2(key: Any?, node: PersistentNode): PersistentHashMap {
        val result = root.put(key, key?.hashCode() ?: 0, 0, node) ?: return this
        return PersistentHashMap(result.target as HamtNode, mapSize + (if (result.added) 1 else 0))
    }
}
