// Stand-in for the Kotlin runtime's string-builder helper.
package text;

public final class Strings {
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
