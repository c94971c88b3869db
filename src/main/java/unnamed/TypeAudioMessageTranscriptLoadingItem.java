package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A log event record of seven fields with serialized names, among them a duration, two flags,
 * three ids and an actor enum, with equality, hashing and text form over every field.
 */
public final class TypeAudioMessageTranscriptLoadingItem implements LogEvents.LogEvent {
    @SerializedName("duration")
    private int duration;
    @SerializedName("is_completed")
    private boolean isCompleted;
    @SerializedName("has_stable_connection")
    private boolean hasStableConnection;
    @SerializedName("peer_id")
    private int peerId;
    @SerializedName("conversation_message_id")
    private int conversationMessageId;
    @SerializedName("audio_message_id")
    private String audioMessageId;
    @SerializedName("actor")
    private ActorType actor;

    /**
     * The SerializedName values on the constants set the serialized text for actor to auto or user
     * instead of the constant names.
     */
    public enum ActorType {
        @SerializedName("auto")
        AUTO,
        @SerializedName("user")
        USER
    }

    @Override
    public boolean equals(Object o) {
if (this == o) return true;
if (!(o instanceof TypeAudioMessageTranscriptLoadingItem)) return false;
TypeAudioMessageTranscriptLoadingItem other = (TypeAudioMessageTranscriptLoadingItem) o;
// Primitives compare by value and the enum by reference, which works because each constant is a
// single instance; only audioMessageId needs a null-safe check.
if (this.duration != other.duration) return false;

if (this.isCompleted != other.isCompleted) return false;

if (this.hasStableConnection != other.hasStableConnection) return false;

if (this.peerId != other.peerId) return false;

if (this.conversationMessageId != other.conversationMessageId) return false;

if (!Intrinsics.areEqual(this.audioMessageId, other.audioMessageId)) return false;

return this.actor == other.actor;
    }

    @Override
    public int hashCode() {
    // The first three fields fold inline as ((duration*31 + completed)*31 + stable)*31. For
    // example, duration 2, completed true and stable false give 62, then 1953, then 60543.
    int result = this.duration * 31;
    int completed = this.isCompleted ? 1 : 0;
    result = (result + completed) * 31;
    int stable = this.hasStableConnection ? 1 : 0;
    result = (result + stable) * 31;

   // Each combine call takes the running result from the call before, so the order of the three
   // fields matters.
   result = HashUtils.combine(this.peerId, result, 31);
   result = HashUtils.combine(this.conversationMessageId, result, 31);
   result = HashUtils.combine(this.audioMessageId, result, 31);
   int actorHash = this.actor == null ? 0 : this.actor.hashCode();
   // The actor hash is added last with no further multiply; a null actor adds 0.
   return result + actorHash;
    }

    @Override
    public String toString() {
        return "TypeAudioMessageTranscriptLoadingItem(duration=" + this.duration + ", isCompleted=" + this.isCompleted + ", hasStableConnection=" + this.hasStableConnection + ", peerId=" + this.peerId + ", conversationMessageId=" + this.conversationMessageId + ", audioMessageId=" + this.audioMessageId + ", actor=" + this.actor + ")";
    }
}
