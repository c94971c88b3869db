package unnamed;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

/**
 * Key made of shape segments plus range identifiers (type, start, end, label/name).
 */
public class RangeKey {
    private final List<ShapeGroup> segments;
    private final char type;
    private final double start;
    private final double end;
    private final String label;
    private final String name;

    public RangeKey(List<ShapeGroup> list, char type, double start, double end, String str, String name) {
        segments = list;
        this.type = type;
        this.start = start;
        this.end = end;
        label = str;
        this.name = name;
    }

    /**
     * Combines a character and two strings into a hash code using the 31-multiplier pattern.
     */
    public static int combinedHash(char c, String code1, String code2) {
        // Throws NullPointerException if either string is null, because hashCode is called on it.
        int result = 0;
        // With the seed 0 this step yields just the char value, for example 'A' gives 65.
        result = 31 * result + c;
        result = 31 * result + code1.hashCode();
        result = 31 * result + code2.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        // Only type, name and label feed the hash. Segments, start and end never change it.
        return combinedHash(this.type, this.name, this.label);
    }

    public double getEnd() {
        return end;
    }

    public List<ShapeGroup> getSegments() {
        return segments;
    }
}
