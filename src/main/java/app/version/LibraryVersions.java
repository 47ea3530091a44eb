/*
 * Builds a space-separated "name/version" string for a fixed set of libraries at construction. On
 * each read it appends whatever libraries the registrar currently holds.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {

    public final String versions;

    public final LibraryVersionRegistrar registrar;

    public LibraryVersions(Set requestedLibraries, LibraryVersionRegistrar registrar) {
        versions = formatLibraries(requestedLibraries);
        this.registrar = registrar;
    }

    /** Joins entries as "name/version", separated by spaces. */
    public static String formatLibraries(Set requestedLibraries) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = requestedLibraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion entry = (LibraryVersion) iterator.next();
            stringBuilder.append(entry.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(entry.version);
            // The separator goes only between entries, so {a/1, b/2} gives "a/1 b/2" with no
            // trailing space, and an empty set gives an empty string.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String getVersions() {
        Set registered;
        // The registrar's set stays locked while it is wrapped. The empty check then decides
        // whether a registered part is appended at all, so an empty registry adds no stray space.
        synchronized (registrar.registered) {
            registered = Collections.unmodifiableSet(registrar.registered);
        }
        if (registered.isEmpty()) {
            return versions;
        }
        return versions + " " + formatLibraries(registrar.getRegistered());
    }
}
