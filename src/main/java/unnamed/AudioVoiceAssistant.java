/*
 * Immutable holder for four nullable values, each mapped to a JSON key by its annotation. The full
 * constructor stores the arguments as given, with no checks. The masked constructor replaces
 * selected arguments with null and passes them on. The no-argument constructor goes through that
 * path with every bit set, so all four fields are null. Equality, hash code and text form each
 * cover all four fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AudioVoiceAssistant {
    @JsonFieldName("kws_skip")
    private final List<List<Float>> kwsSkip;

    @JsonFieldName("track_id")
    private final Integer trackId;

    @JsonFieldName("flags")
    private final String flags;

    @JsonFieldName("source")
    private final VoiceAssistantSource source;

    public AudioVoiceAssistant() {
        // Mask 15 is binary 1111, which sets bits 1, 2, 4 and 8, so all four arguments become
        // null.
        this(null, null, null, null, 15, null);
    }

    public AudioVoiceAssistant(List<? extends List<Float>> list, Integer num, String str, VoiceAssistantSource sourceValue) {
        // The double cast only changes the declared element type; the list passed in is the one
        // stored.
        this.kwsSkip = (List<List<Float>>) (List) list;
        this.trackId = num;
        this.flags = str;
        this.source = sourceValue;
    }

    // Fills every argument whose bit is set in the mask with its default value (null)
    public AudioVoiceAssistant(List list, Integer num, String str,
            VoiceAssistantSource sourceValue, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 (binary 0110) nulls num and str, while list and sourceValue pass through
        // unchanged.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : num,
                (i & 4) != 0 ? null : str,
                (i & 8) != 0 ? null : sourceValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioVoiceAssistant)) {
            return false;
        }
        AudioVoiceAssistant voiceAssistant = (AudioVoiceAssistant) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields don't throw here.
        if (!Intrinsics.areEqual(this.kwsSkip, voiceAssistant.kwsSkip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackId, voiceAssistant.trackId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flags, voiceAssistant.flags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, voiceAssistant.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List list = this.kwsSkip;
        // Each non-null field adds its own hash and a null field adds 0. The running total is
        // multiplied by 31 before the next field is added, so objects that are equal by equals get
        // equal hashes.
        int result = (list != null ? list.hashCode() : 0) * 31;
        Integer num = this.trackId;
        int hashCode2 = (result + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.flags;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        VoiceAssistantSource sourceValue = this.source;
        int hashCode4 = hashCode3 + (sourceValue != null ? sourceValue.hashCode() : 0);
        return hashCode4;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioVoiceAssistant(kwsSkip=");
        sb.append(this.kwsSkip);
        sb.append(", trackId=");
        sb.append(this.trackId);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(")");
        return sb.toString();
    }
}
