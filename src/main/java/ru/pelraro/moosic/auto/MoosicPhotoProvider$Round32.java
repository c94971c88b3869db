/*
 * Singleton one-argument function that wraps a drawable in a RoundedRectDrawable with 32-pixel
 * corner radii. MoosicPhotoProvider selects it when the uri's e parameter is R32.
 */
package ru.pelraro.moosic.auto;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RoundedClipDrawable;

final class MoosicPhotoProvider$Round32 extends Lambda<Drawable> implements Function1<Drawable, Drawable> {
    public static final MoosicPhotoProvider$Round32 INSTANCE = new MoosicPhotoProvider$Round32();

    MoosicPhotoProvider$Round32() {
        super(1);
    }

    @Override
    public final Drawable invoke(Drawable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // Both radii are 32.0f; Round16 differs only by passing 16.0f here.
        return new RoundedClipDrawable.RoundedRectDrawable(d, 32.0f, 32.0f);
    }
}
