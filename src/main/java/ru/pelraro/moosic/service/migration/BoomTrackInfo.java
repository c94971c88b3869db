/*
 * Plain mutable holder for one track entry mapped by Gson, with an id string, a numeric audio id,
 * a state value and a title. @Keep stops code shrinking from removing or renaming the class, so
 * reflective mapping still finds its fields.
 */
package ru.pelraro.moosic.service.migration;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@Keep
public final class BoomTrackInfo {
    /**
     * Mapped to the JSON key audio_id instead of the field name.
     */
    @SerializedName("audio_id")
    private long audioId;
    private String id;
    private long state;
    private String title = "";

    public final long getAudioId() {
        return this.audioId;
    }

    public final String getId() {
        return this.id;
    }

    public final long getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setState(long state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter((Object) title, "<set-?>");
        this.title = title;
    }
}
