/*
 * Turns an activity alias into a class name: a name starting with "." is relative to the package.
 */
package aliases;

public final class AliasLookup {
    private AliasLookup() {
    }

    public static String className(String packageName, String alias) {
        return alias.startsWith(".") ? packageName + alias : alias;
    }
}
