package ru.pelraro.moosic.model.types.profile;

/** The My Music downloads section of the older profile versions. */
public final class MyMusicDownloadsState {
}
