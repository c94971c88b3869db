/*
 * Repository of Radio entities keyed by RadioId and filled from GsonRadio server models, backed by
 * the music database; its empty entities are plain new Radio objects.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.RadioId;

import ru.pelraro.moosic.api.model.GsonRadio;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Radio;

public final class RadioDataSource extends ServerBasedEntityRepository<GsonRadio, RadioId, Radio> {
    public RadioDataSource(MusicDatabase appData) {
        super(appData, Radio.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Untyped entry point returning the same fresh Radio as createEmpty.
     */
    public Object newEntity() {
        return createEmpty();
    }

    @Override
    public Radio createEmpty() {
        return new Radio();
    }
}
