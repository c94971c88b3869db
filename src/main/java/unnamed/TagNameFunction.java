/*
 * A single shared Kotlin function object that maps a MusicTag to its name and a null tag to null;
 * TextFormatter.joinTagNames relies on this and filters those nulls out.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.MusicTag;

final class TagNameFunction extends Lambda<String> implements Function1<MusicTag, String> {
    public static final TagNameFunction INSTANCE = new TagNameFunction();

    TagNameFunction() {
        super(1);
    }

    @Override
    public final String invoke(MusicTag musicTag) {
        return musicTag != null ? musicTag.getName() : null;
    }
}
