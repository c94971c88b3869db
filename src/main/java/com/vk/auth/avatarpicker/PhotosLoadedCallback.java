/*
 * A one-argument callback that, once given the list of loaded photos, tells the avatar picker
 * activity that its photos have loaded.
 */
package com.vk.auth.avatarpicker;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PhotosLoadedCallback extends Lambda implements Function1 {
    final AuthAvatarPickerActivity activity;

    PhotosLoadedCallback(AuthAvatarPickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object photos) {
        // Throws if the list is null; otherwise the list is unused, because onPhotosLoaded
        // receives only the activity.
        Intrinsics.checkNotNullParameter((List) photos, "it");
        AuthAvatarPickerActivity.onPhotosLoaded(activity);
        return Unit.INSTANCE;
    }
}
