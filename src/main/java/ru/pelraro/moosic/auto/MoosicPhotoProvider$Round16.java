/*
 * Singleton one-argument function that wraps a drawable in a RoundedRectDrawable with 16-pixel
 * corner radii. MoosicPhotoProvider selects it when the uri's e parameter is R16.
 */
package ru.pelraro.moosic.auto;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RoundedClipDrawable;

final class MoosicPhotoProvider$Round16 extends Lambda<Drawable> implements Function1<Drawable, Drawable> {
    public static final MoosicPhotoProvider$Round16 INSTANCE = new MoosicPhotoProvider$Round16();

    MoosicPhotoProvider$Round16() {
        super(1);
    }

    @Override
    public final Drawable invoke(Drawable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // Both radii are 16.0f; Round32 differs only by passing 32.0f here.
        return new RoundedClipDrawable.RoundedRectDrawable(d, 16.0f, 16.0f);
    }
}
