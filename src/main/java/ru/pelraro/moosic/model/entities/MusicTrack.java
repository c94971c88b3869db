/*
 * A persistent track record in the "Tracks" table. It holds the playback length, the last listen
 * time, a local file path and size, stream URLs, an encryption IV and key alias, timestamps, and
 * foreign keys to a cover photo and an album. Nearly every member is a plain field accessor, and
 * info() is handed to the TrackFileInfo default helper. searchIndex is a non-null property that
 * throws when read before it is set. Two nested enums carry server permission names and track flag
 * names.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "Tracks")
public class MusicTrack extends AbsTrackImpl implements TrackFileInfo {
	/**
	 * Three days in milliseconds: 1000 * 60 * 60 * 24 * 3 = 259,200,000. This still fits in an
	 * int, whose maximum is about 2.1 billion.
	 */
	public static final int MAX_META_AGE = 1000 * 60 * 60 * 24 * 3;
	/**
	 * Fifteen minutes in milliseconds: 1000 * 60 * 15 = 900,000.
	 */
	public static final int MIN_META_AGE = 1000 * 60 * 15;

	private long duration;
	private long lastListen;
	@Column(nullIfDefault = true)
	public String searchIndex;
	private String path;
	private long size;
	private String url;
	private String urlHls;
	private String shareHash;

	/**
	 * The getter and setter pass this array reference straight through, so changing the returned
	 * array changes this track's IV.
	 */
	private byte[] encryptionIV;
	private String encryptionKeyAlias;
	private long updatedAt;

	private long addedAt;

	/**
	 * The column name "cover" differs from the field name; the value is a key into the Photos
	 * table.
	 */
	@Column(name = "cover")
	@ForeignKey(table = "Photos")
	private long coverId;

	/**
	 * Stored under the column "album" as a key into Albums. albumServerId below is kept as a
	 * separate string.
	 */
	@Column(name = "album")
	@ForeignKey(table = "Albums")
	private long albumId;

	private String albumServerId;


	public static final String UNKNOWN = "Unknown track";
	public static final Companion Companion = new Companion(null);

	public final long getDuration() {
		return duration;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final void setLastListen(long lastListen) {
		this.lastListen = lastListen;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getUrlHls() {
		return urlHls;
	}

	@Override
	public void setUrlHls(String urlHls) {
		this.urlHls = urlHls;
	}

	public final String getShareHash() {
		return shareHash;
	}

	public final void setShareHash(String shareHash) {
		this.shareHash = shareHash;
	}

	@Override
	public byte[] getEncryptionIV() {
		return encryptionIV;
	}

	@Override
	public void setEncryptionIV(byte[] encryptionIV) {
		this.encryptionIV = encryptionIV;
	}

	@Override
	public String getEncryptionKeyAlias() {
		return encryptionKeyAlias;
	}

	@Override
	public void setEncryptionKeyAlias(String encryptionKeyAlias) {
		this.encryptionKeyAlias = encryptionKeyAlias;
	}

	@Override
	public long getUpdatedAt() {
		return updatedAt;
	}

	@Override
	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public long getAddedAt() {
		return addedAt;
	}

	@Override
	public void setAddedAt(long addedAt) {
		this.addedAt = addedAt;
	}

	/**
	 * Passes this instance to the interface's static helper, so the result depends only on what
	 * that helper reads from this track.
	 */
	@Override
	public String info() {
        return TrackFileInfo.DefaultImpls.info(this);
	}

	/**
	 * When the field is still null, the Intrinsics call throws an uninitialized-property exception
	 * named "searchIndex", so callers must set the index before reading it.
	 */
	public final String getSearchIndex() {
		String searchIndex = this.searchIndex;
		if (searchIndex != null) {
			return searchIndex;
		}
		Intrinsics.throwUninitializedPropertyAccessException("searchIndex");
		return null;
	}

	/**
	 * Null is rejected here, but the field is public, so a direct assignment does not go through
	 * this check.
	 */
	public final void setSearchIndex(String searchIndex) {
        Intrinsics.checkNotNullParameter(searchIndex, "<set-?>");
        this.searchIndex = searchIndex;
	}

	public final long getCoverId() {
		return coverId;
	}

	public final void setCoverId(long coverId) {
		this.coverId = coverId;
	}

	public final long getAlbumId() {
		return albumId;
	}

	public final void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	public final String getAlbumServerId() {
		return albumServerId;
	}

	public final void setAlbumServerId(String albumServerId) {
		this.albumServerId = albumServerId;
	}

	public final long getLastListen() {
		return lastListen;
	}

	/**
	 * An empty holder; the marker constructor only chains to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Each constant carries the string the server uses for that availability state, which
	 * getServerName returns.
	 */
	public enum TrackPermission {
		AVAILABLE("available"),
		COPYRIGHT_BLOCK("block"),
		REGION_BLOCK("region_block"),
		GOVERNMENT_BLOCK("restricted"),
		REGION_NOT_DETECTED("region_not_detect"),
		PAYMENT_REQUIRED("payment_required"),
		NOT_LEGAL("not_legal"),
        UNAVAILABLE("unavailable");
        public static final Companion Companion = new Companion(null);

		private final String serverName;

		TrackPermission(String serverName) {
			this.serverName = serverName;
		}

        public final String getServerName() {
			return serverName;
		}

		/**
		 * values() builds a new array on every call, so one copy is cached here. getVALUES hands
		 * out this shared array, and changing its elements affects every caller.
		 */
		private static final TrackPermission[] VALUES = TrackPermission.values();

        public static final class Companion {
            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final TrackPermission[] getVALUES() {
                return VALUES;
            }
        }
	}

	/**
	 * Names only; each flag's ordinal follows declaration order, so inserting a constant shifts
	 * the ordinals of the ones after it.
	 */
	public enum Flags {
        LIKED,
        HAS_TEXT,
        LEGAL,
        HQ,
        EXPLICIT,
        MY,
        RADIO_CAPABLE,
        INFO_DIRTY,
        IN_DOWNLOADS,
        SEARCH_INDEX_READY,
    }
}
