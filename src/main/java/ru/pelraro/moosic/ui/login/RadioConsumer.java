/*
 * A single shared no-op callback given to loadRadio during the login sync; it casts its argument
 * to Radio, ignores it and returns Unit.
 */
package ru.pelraro.moosic.ui.login;

import ru.pelraro.moosic.model.entities.Radio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RadioConsumer extends Lambda implements Function1 {
    public static final RadioConsumer INSTANCE;

    static {
        INSTANCE = new RadioConsumer();
    }

    RadioConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        consumeRadio((Radio) obj);
        return Unit.INSTANCE;
    }

    public final void consumeRadio(Radio radio) {
    }
}
