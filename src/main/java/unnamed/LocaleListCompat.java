/*
 * Hides the locale list behind LocaleListInterface. API level 24 and above uses a wrapped platform
 * LocaleList, older levels use LocaleListLegacy. get, equals, hashCode and toString all delegate
 * to that implementation. forLanguageTag separately turns a tag string into a Locale.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Is built by create with no arguments, so it wraps a list with zero locales.
     */
    private static final LocaleListCompat EMPTY = create();
    private LocaleListInterface impl;

    private LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(new LocaleListWrapper(list));
    }

    /**
     * Splits the tag into up to three parts: language, country and variant. Parts past the third
     * are dropped, so "en-US-POSIX-x" becomes Locale("en","US","POSIX").
     */
    static Locale forLanguageTag(String languageTag) {
        Locale locale;
        String[] parts;
        // Hyphen is checked before underscore, so "en_US-x" splits on '-' into "en_US" and "x".
        if (languageTag.contains("-")) {
            // A limit of -1 keeps trailing empty strings, so "en-" gives ["en",""] and
            // Locale("en","").
            parts = languageTag.split("-", -1);
            if (parts.length > 2) {
                locale = new Locale(parts[0], parts[1], parts[2]);
            } else if (parts.length > 1) {
                locale = new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                locale = new Locale(parts[0]);
            } else {
                throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
            }
        } else if (!languageTag.contains("_")) {
            // A tag with neither separator is used whole as the language, e.g. "fr".
            locale = new Locale(languageTag);
        } else {
            parts = languageTag.split("_", -1);
            if (parts.length > 2) {
                locale = new Locale(parts[0], parts[1], parts[2]);
            } else if (parts.length > 1) {
                locale = new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                locale = new Locale(parts[0]);
            } else {
                throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
            }
        }

        return locale;
    }

    public static LocaleListCompat create(Locale... list) {
        // The platform LocaleList class exists only from API 24, which is why older levels use the
        // legacy implementation.
        return Build.VERSION.SDK_INT >= 24 ? wrap(new LocaleList(list)) : new LocaleListCompat(new LocaleListLegacy(list));
    }

    public Locale get(int index) {
        return impl.get(index);
    }

    @Override
    public boolean equals(Object obj) {
        // Is equal only to another LocaleListCompat whose wrapped implementation is equal.
        return obj instanceof LocaleListCompat && impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
