package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the VK SDK's log file header, which the tree lacks (SuperappKit2 builds it): the lines a log file
 * starts with, the user's id and the device's and app's versions, read when a file is written.
 */
public class Header2 {
    private final Function0<? extends List<? extends Pair<String, String>>> userLines;
    private final Function0<? extends Context> context;
    private final List<Pair<String, String>> lines = new ArrayList<>();

    Header2(Function0<? extends List<? extends Pair<String, String>>> userLines, Function0<? extends Context> context) {
        this.userLines = userLines;
        this.context = context;
    }

    public String text() {
        StringBuilder text = new StringBuilder();
        for (Pair<String, String> line : lines) text.append(line.getFirst()).append(' ').append(line.getSecond()).append('\n');
        for (Pair<String, String> line : userLines.invoke()) text.append(line.getFirst()).append(' ').append(line.getSecond()).append('\n');
        text.append("DEVICE: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(", Android ")
                .append(Build.VERSION.RELEASE).append(", ").append(context.invoke().getPackageName()).append('\n');
        return text.toString();
    }

    public static final class Builder extends Header2 {
        public Builder(Function0<? extends List<? extends Pair<String, String>>> userLines, Function0<? extends Context> context) {
            super(userLines, context);
        }

        public Builder add(String name, String value) {
            super.lines.add(new Pair<>(name, value));
            return this;
        }
    }
}
