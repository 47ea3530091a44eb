/*
 * Feeds LibraryVersions, which appends these entries after the versions it was asked for.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The registrar of library versions: registered holds the registered LibraryVersions,
 * getRegistered() a copy of them.
 */
public final class LibraryVersionRegistrar {
    public final HashSet registered = new HashSet();

    public final Set getRegistered() {
        // The copy is made under registered's own lock and wrapped read-only, so a returned set
        // never changes when more versions are added later.
        synchronized (registered) {
            return Collections.unmodifiableSet(new HashSet(registered));
        }
    }
}
