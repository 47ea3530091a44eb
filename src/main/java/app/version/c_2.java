package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The registrar of library versions: u holds the registered LibraryVersions, r() a copy of them.
 */
public final class c_2 {
    public final HashSet u = new HashSet();

    public final Set r() {
        synchronized (u) {
            return Collections.unmodifiableSet(new HashSet(u));
        }
    }
}
