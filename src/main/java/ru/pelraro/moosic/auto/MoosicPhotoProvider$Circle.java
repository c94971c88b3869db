/*
 * Singleton one-argument function that wraps a drawable in a CircleDrawable. MoosicPhotoProvider
 * selects it when the uri's e parameter is CIRCLE.
 */
package ru.pelraro.moosic.auto;

import android.graphics.drawable.Drawable;

import unnamed.CircleDrawable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MoosicPhotoProvider$Circle extends Lambda<Drawable> implements Function1<Drawable, Drawable> {
    public static final MoosicPhotoProvider$Circle INSTANCE = new MoosicPhotoProvider$Circle();

    MoosicPhotoProvider$Circle() {
        // The 1 passed to Lambda is the function's arity, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public final Drawable invoke(Drawable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        return new CircleDrawable(d);
    }
}
