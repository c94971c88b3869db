package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Radio;

public final class RadioDataSource extends ServerBasedEntityRepository {
    public RadioDataSource(MusicDatabase appData) {
        super(appData, Radio.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Delegates to createEmpty, so both return a fresh empty Radio on every call.
     */
    @Override
    public Object newEntity() {
        return createEmpty();
    }

    @Override
    public Radio createEmpty() {
        return new Radio();
    }
}
