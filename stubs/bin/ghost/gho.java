// Stand-in for bin.ghost.gho, the class beside the native library "yrf" that App's companion
// starts with gho.z(true). A plain stand-in that lets the start run: it logs the call; it
// decodes and hides nothing.
package bin.ghost;

public final class gho {
    private gho() {}

    public static void z(boolean enable) {
        System.out.println("gho.z(" + enable + ")");
    }
}
