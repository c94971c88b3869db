package unnamed;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Stand-in of the VK SDK's sign-in screen arguments, which the tree lacks: the results a screen hands back, by kind. */
public final class ScreenArgs {
    private final Map<ResultKey.Kind, Object> results = new EnumMap<>(ResultKey.Kind.class);

    private ScreenArgs() {
    }

    public static ScreenArgs fromPairs(List<? extends Pair<ResultKey.Kind, ?>> pairs) {
        ScreenArgs args = new ScreenArgs();
        for (Pair<ResultKey.Kind, ?> pair : pairs) {
            args.results.put(pair.getFirst(), pair.getSecond());
        }
        return args;
    }
}
