/*
 * Lets callers test files by name prefix through one shared, stateless instance; invoke checks the
 * two prefixes in turn and boxes the outcome as a Boolean.
 */
package ru.pelraro.moosic;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Predicate over files, shared through INSTANCE; a file matches when its name starts with
 * "config" or with "profile".
 */
final class ProfileFileFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final ProfileFileFilter INSTANCE = new ProfileFileFilter();

    ProfileFileFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File it) {
        // Rejects a null file before its name is read.
        Intrinsics.checkNotNullParameter(it, "it");
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        boolean z = false;
        // The false argument makes the match case-sensitive: "config.xml" and "profile_2" match,
        // but "Config.xml" does not. The name is read a second time for the "profile" test.
        if (!StringsKt.startsWith(name, "config", false)) {
            String name2 = it.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "it.name");
            if (StringsKt.startsWith(name2, "profile", false)) {
                z = true;
            }
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
