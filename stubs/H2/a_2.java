// Stand-in for Material's animation utilities: lerp between two ints.
package H2;

public final class a_2 {
    public static int c(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
