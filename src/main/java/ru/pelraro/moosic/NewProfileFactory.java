/*
 * A stateless zero-argument Kotlin function, shared through INSTANCE, that builds a fresh Profile
 * on every invoke and keeps nothing between calls.
 */
package ru.pelraro.moosic;

import ru.pelraro.moosic.model.types.profile.Profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewProfileFactory extends Lambda<Profile> implements Function0<Profile> {
    public static final NewProfileFactory INSTANCE = new NewProfileFactory();

    NewProfileFactory() {
        super(0);
    }

    @Override
    public final Profile invoke() {
        return new Profile();
    }
}
