// Stand-in for Play services' precondition checks.
package checks;

public final class Checks {
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
