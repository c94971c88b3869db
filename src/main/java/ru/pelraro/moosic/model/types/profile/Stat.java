package ru.pelraro.moosic.model.types.profile;

/** The profile's statistics section; the profile versions carry it from one to the next. */
public final class Stat {
}
