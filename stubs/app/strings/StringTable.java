// Stand-in for the app's own string table. The app hides its strings behind decodeString(long);
// this stand-in decodes none and returns a stable placeholder made from the key alone.
package app.strings;

public final class StringTable {
    private StringTable() {
    }

    public static String decodeString(long key) {
        return "str_" + Long.toHexString(key);
    }
}
