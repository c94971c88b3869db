/*
 * Base track entity that adds a name, an artist name, a flag set, a permission and a download
 * state on top of TrackIdImpl's ids. The constructor gives every field a non-null starting value,
 * and setters for the object fields reject null. Radio capability is read from the RADIO_CAPABLE
 * flag, which is how this class fulfils RadioRoot.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DownloadState;
import unnamed.EnumFlags;
import kotlin.jvm.internal.Intrinsics;

public class AbsTrackImpl extends TrackIdImpl implements RadioRoot {
    private String name;
    private String artistName;
    /**
     * The flag set is final and is exposed directly by getFlags, so callers change flags on this
     * instance rather than replacing the set.
     */
    private final EnumFlags<MusicTrack.Flags> flags;
    private MusicTrack.TrackPermission trackPermission;
    private DownloadState downloadState;

    public AbsTrackImpl() {
        // Parent default-arguments constructor with mask 3, meaning both leading parameters take
        // their defaults.
        super(0, (String) null, 3, (DefaultConstructorMarker) null);
        this.name = "Unknown track";
        this.artistName = "Unknown Artist";
        this.flags = new EnumFlags<>(MusicTrack.Flags.class);
        // New tracks start as AVAILABLE with no download state until they are loaded or set
        // otherwise.
        this.trackPermission = MusicTrack.TrackPermission.AVAILABLE;
        this.downloadState = DownloadState.NONE;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    public final void setArtistName(String artistName) {
        Intrinsics.checkNotNullParameter(artistName, "<set-?>");
        this.artistName = artistName;
    }

    public final EnumFlags<MusicTrack.Flags> getFlags() {
        return this.flags;
    }

    public final MusicTrack.TrackPermission getTrackPermission() {
        return this.trackPermission;
    }

    public final void setTrackPermission(MusicTrack.TrackPermission trackPermission) {
        Intrinsics.checkNotNullParameter(trackPermission, "<set-?>");
        this.trackPermission = trackPermission;
    }

    public final DownloadState getDownloadState() {
        return this.downloadState;
    }

    public final void setDownloadState(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.downloadState = downloadState;
    }

    @Override
    public String toString() {
        // Prints the local id followed by the quoted name, for example 12 'Song'.
        return get_id() + " '" + this.name + "'";
    }

    @Override
    public boolean isRadioCapable() {
        // True only while RADIO_CAPABLE is in the flag set.
        return this.flags.contains(MusicTrack.Flags.RADIO_CAPABLE);
    }
}
