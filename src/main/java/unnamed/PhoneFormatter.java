/*
 * Formats phone numbers with libphonenumber's as-you-type formatter, finds the country whose dial
 * code begins a number, and swaps stars for middle dots. A single PhoneNumberUtil is built lazily
 * from metadata read by AssetMetadataLoader, cached in a volatile static field and registered with
 * PhoneUtilRegistry when it is created. formatPhone gets that instance, makes a fresh formatter
 * with an empty region, and feeds the input through formatDigits.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.vk.auth.enterphone.choosecountry.Country;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PhoneFormatter {
    public static final PhoneFormatter INSTANCE = new PhoneFormatter();
    /**
     * Written only inside the synchronized block of getPhoneNumberUtil; volatile so the unlocked
     * first read sees a fully built instance.
     */
    private static volatile PhoneNumberUtil phoneUtil;

    private PhoneFormatter() {
    }

    /**
     * Kotlin default-argument bridge: bit 4 in mask means clearAfter was omitted, so it is forced
     * to false; no other bit is checked.
     */
    public static String formatDigits$default(PhoneFormatter phoneFormatter, String phone, AsYouTypeFormatter formatter, boolean clearAfter, int mask, Object unused) {
        if ((mask & 4) != 0) {
            clearAfter = false;
        }

        return phoneFormatter.formatDigits(phone, formatter, clearAfter);
    }

    public final String formatDigits(String phone, AsYouTypeFormatter formatter, boolean clearAfter) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        // Holds the latest output; each inputDigit call returns the whole number formatted so far,
        // so only the last result is kept.
        ObjectRef formatted = new ObjectRef();
        formatted.element = "";

        unformattable:
        {
            try {
                int length = phone.length();

                for (int i = 0; i < length; ++i) {
                    char digit = phone.charAt(i);
                    // Other characters such as spaces, dashes and parentheses are skipped, so "+7
                    // (912)" feeds '+', '7', '9', '1', '2'.
                    if (Character.isDigit(digit) || digit == '+') {
                        String result;
                        try {
                            result = formatter.inputDigit(digit);
                        } catch (Throwable e) {
                            // A formatter that throws is treated like a null result and leads to
                            // the raw-input fallback.
                            result = null;
                        }

                        if (result == null) {
                            // Leaves the labeled block and skips the formatted return, reaching
                            // the fallback that returns the input unchanged.
                            break unformattable;
                        }

                        formatted.element = result;
                    }
                }
            } catch (Throwable e) {
                // Clears before rethrowing so the formatter keeps no partial input; a failure in
                // clear is swallowed so the original error propagates.
                if (clearAfter) {
                    try {
                        formatter.clear();
                    } catch (Throwable ignored) {
                    }
                }

                throw e;
            }

            if (clearAfter) {
                try {
                    formatter.clear();
                } catch (Throwable ignored) {
                }
            }

            // An empty phone, or one with no digit or '+', returns "" rather than the input.
            return (String) formatted.element;
        }

        // a character could not be formatted: fall back to the raw input
        if (clearAfter) {
            // Unlike the other clear calls, a failure here is not caught.
            formatter.clear();
        }

        return phone;
    }

    public final PhoneNumberUtil getPhoneNumberUtil(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PhoneNumberUtil util = phoneUtil;
        if (util == null) {
            // Double-checked locking: the second read under the lock stops two threads from each
            // building and registering an instance.
            synchronized (this) {
                util = phoneUtil;
                if (util == null) {
                    util = PhoneNumberUtil.createInstance(new PhoneFormatter.AssetMetadataLoader(context));
                    Intrinsics.checkNotNull(util);
                    PhoneUtilRegistry.INSTANCE.register(util);
                    phoneUtil = util;
                }

            }
        }

        return util;
    }

    public final String formatPhone(Context context, String phone) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phone, "phone");
        PhoneNumberUtil util = this.getPhoneNumberUtil(context);
        // A new formatter on each call, and clearAfter is false, so its state is simply dropped
        // afterwards.
        AsYouTypeFormatter formatter = util.getAsYouTypeFormatter("");
        Intrinsics.checkNotNullExpressionValue(formatter, "getPhoneNumberUtil(conte\u2026getAsYouTypeFormatter(\"\")");
        return formatDigits$default(this, phone, formatter, false, 4, (Object)null);
    }

    public final Pair<Country, String> findCountry(Collection<Country> countries, String phone) {
        Intrinsics.checkNotNullParameter(countries, "countries");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Keeps digits only and drops '+' and separators, so "+7 912" becomes "7912".
        String normalizedPhone = PhoneNumberUtil.normalizeDigitsOnly(phone);
        Collection matches = new ArrayList();
        Iterator countryIterator = countries.iterator();

        Object candidate;
        while(countryIterator.hasNext()) {
            candidate = countryIterator.next();
            Country country = (Country)candidate;
            Intrinsics.checkNotNullExpressionValue(normalizedPhone, "normalizedPhone");
            // Every country whose code begins the digits is collected, e.g. codes "1" and "1268"
            // both match "12681234567".
            if (StringsKt.startsWith(normalizedPhone, country.getPhoneCode(), false)) {
                matches.add(candidate);
            }
        }

        // among the matching countries, take the one with the longest dial code
        Iterator matchIterator = matches.iterator();
        Object best;
        if (matchIterator.hasNext()) {
            best = matchIterator.next();
            if (matchIterator.hasNext()) {
                String bestCode = ((Country)best).getPhoneCode();
                int bestLength = bestCode.length();

                do {
                    Object next = matchIterator.next();
                    String code = ((Country)next).getPhoneCode();
                    int length = code.length();
                    // The strict comparison keeps the earlier match on ties, so among codes of
                    // equal length the first in iteration order wins.
                    if (bestLength < length) {
                        best = next;
                        bestLength = length;
                    }
                } while(matchIterator.hasNext());
            }
        } else {
            best = null;
        }

        Country bestCountry = (Country)best;
        String rest = normalizedPhone;
        if (bestCountry != null) {
            Intrinsics.checkNotNullExpressionValue(normalizedPhone, "normalizedPhone");
            int codeLength = bestCountry.getPhoneCode().length();
            // Strips the chosen code: with "1268", "12681234567" leaves "1234567". With no match
            // the country is null and the whole normalized string is returned.
            rest = rest.substring(codeLength);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        }

        return TuplesKt.to(bestCountry, rest);
    }

    public final String maskStars(String s) {
        // Null passes through; otherwise each '*' becomes '·'.
        return s != null ? StringsKt.replace(s, '*', '·', false) : null;
    }

    // Loads phone metadata from the app's assets, falling back to classpath resources.
    private static final class AssetMetadataLoader implements MetadataLoader {
        private final Context appContext;

        public AssetMetadataLoader(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The application context is stored, since the loader lives as long as the
            // PhoneNumberUtil built from it.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final InputStream loadMetadata(String metadataFileName) {
            Intrinsics.checkNotNullParameter(metadataFileName, "metadataFileName");

            InputStream stream;
            try {
                // Only the last path segment is used, e.g. "/x/y/data_US" opens
                // "phone-metadata/data_US" in the assets.
                List segments = StringsKt.split(metadataFileName, new char[]{'/'}, false, 0);
                String fileName = (String) CollectionsKt.lastOrNull(segments);
                stream = this.appContext.getAssets().open("phone-metadata/" + fileName);
            } catch (Exception e) {
                // Any asset failure, including a missing file, falls back to the classpath at the
                // full original path; this returns null if that resource is missing too.
                stream = PhoneFormatter.AssetMetadataLoader.class.getResourceAsStream(metadataFileName);
            }

            return stream;
        }
    }
}
