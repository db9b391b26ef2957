package unnamed;

/**
 * No rules for out-of-range or negative input are fixed here; each implementation decides.
 */
public interface IndexMapper {

    /**
     * Maps a given source index to a mapped index.
     *
     * @param index the index to map
     * @return the mapped index
     */
    int mapIndex(int index);
}
