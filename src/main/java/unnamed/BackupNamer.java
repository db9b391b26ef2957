/*
 * Builds backup names by appending ".bak." and an index, so "data" and 2 give "data.bak.2".
 */
package unnamed;

public final class BackupNamer {
    public int count;
    public byte flags;

    public final String backupNameFor(int i, String str) {
        return str + ".bak." + i;
    }
}
