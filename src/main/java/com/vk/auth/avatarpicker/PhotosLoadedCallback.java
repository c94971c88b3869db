package com.vk.auth.avatarpicker;

import java.util.List;

import unnamed.Function12;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

final class PhotosLoadedCallback extends Lambda implements Function12 {
    final AuthAvatarPickerActivity activity;

    PhotosLoadedCallback(AuthAvatarPickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object photos) {
        // The list is only checked for null; its contents are ignored and the activity is notified
        // for any list.
        Intrinsics.checkNotNullParameter((List) photos, "it");
        AuthAvatarPickerActivity.onPhotosLoaded(activity);
        return Unit.INSTANCE;
    }
}
