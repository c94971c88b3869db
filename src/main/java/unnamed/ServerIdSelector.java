/*
 * Singleton function that maps a MusicActivity to its server id. MusicActivitySync passes it as
 * the key selector when it builds a map of local activities to match against server data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.MusicActivity;

final class ServerIdSelector extends Lambda<String> implements Function1<MusicActivity, String> {
    public static final ServerIdSelector INSTANCE = new ServerIdSelector();

    ServerIdSelector() {
        super(1);
    }

	@Override
    public final String invoke(MusicActivity musicActivity) {
        Intrinsics.checkNotNullParameter(musicActivity, "it");
        return musicActivity.getServerId();
    }
}
