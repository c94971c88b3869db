/*
 * A zero-argument function shared through INSTANCE; each invoke returns a newly constructed
 * Profile, so two calls never return the same object.
 */
package ru.pelraro.moosic;

import ru.pelraro.moosic.model.types.profile.Profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileFactory extends Lambda<Profile> implements Function0<Profile> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    ProfileFactory() {
        super(0);
    }

    @Override
    public final Profile invoke() {
        return new Profile();
    }
}
