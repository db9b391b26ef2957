/*
 * Prepared SQL statement: values are bound by index, step moves execution forward, and columns are
 * read by index; AutoCloseable, so it fits try-with-resources.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    String getString(int index);

    long getLong(int index);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    boolean step();

    void reset();

    void bindText(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void clearBindings();

    /**
     * Reads column 0 only; any nonzero value, such as 2 or -1, counts as true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }

    boolean isNull(int index);
}
