/*
 * Wraps a platform LocaleList behind LocaleListHolder. equals, hashCode, toString and get all
 * delegate to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListWrapper implements LocaleListHolder {
    private final LocaleList localeList;

    LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares the wrapped list with the other holder's underlying list.
        return this.localeList.equals(((LocaleListHolder) obj).getLocaleList());
    }

    @Override
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
