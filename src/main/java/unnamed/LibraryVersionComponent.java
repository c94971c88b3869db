/*
 * Builds a space-separated list of library codes from StringPair4 values and reports it through
 * s(). The set injected at construction is formatted once; pairs from the ListenerRegistry2
 * instance are formatted again on every s() call and appended after a space.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements c16 {

    private final String libraryInfo;
    private final ListenerRegistry2 infoProvider;

    LibraryVersionComponent(Set<StringPair4> libCodes, ListenerRegistry2 infoProvider) {
        this.libraryInfo = buildLibraryString(libCodes);
        this.infoProvider = infoProvider;
    }

    public static qc0<c16> component() {
        return qc0.b(c16.class).new__3(fv0.r(StringPair4.class)).if__3(locator -> create(locator)).d();
    }

    private static c16 create(Locator locator) {
        return new LibraryVersionComponent(locator.setOf(StringPair4.class), ListenerRegistry2.getInstance());
    }

    /**
     * Writes each pair as second, slash, first, joined by single spaces with none trailing: pairs
     * whose (first, second) are (x, y) and (p, q) give "y/x q/p", and an empty set gives "". Order
     * follows the set's iterator.
     */
    private static String buildLibraryString(Set<StringPair4> libCodes) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<StringPair4> iterator = libCodes.iterator(); iterator.hasNext(); ) {
            StringPair4 library = iterator.next();
            builder.append(library.second());
            builder.append('/');
            builder.append(library.first());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String s() {
        if (infoProvider.getListeners().isEmpty()) {
            return libraryInfo;
        } else {
            return libraryInfo + ' ' + buildLibraryString(this.infoProvider.getListeners());
        }
    }
}
