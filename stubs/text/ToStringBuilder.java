// Stand-in for Play services' toString helper: "Name{field=value, ...}".
package text;

import java.util.ArrayList;

public final class ToStringBuilder {
    private final String name;
    private final ArrayList<String> fields = new ArrayList<>();

    public ToStringBuilder(Object object) {
        name = object.getClass().getSimpleName();
    }

    public ToStringBuilder add(Object value, String fieldName) {
        fields.add(fieldName + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return name + "{" + String.join(", ", fields) + "}";
    }
}
