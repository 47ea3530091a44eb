// Stand-in for the Kotlin runtime's string-builder helper.
package z;

public final class a_2 {
    public static String d(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
