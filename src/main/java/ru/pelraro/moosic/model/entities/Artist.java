/*
 * Database-mapped artist row in the "Artists" table, holding profile text, counters, sync fields,
 * a search index and a set of flags on top of the id handling in ArtistIdImpl. The superclass is
 * built with id 0 and a null server id, and the real id is then applied through set_id, so
 * serverId starts out null. isLiked, isMy and isRadioCapable read the flags set, so they change
 * only through the object getFlags returns. searchIndex has no default and must be set before it
 * is read.
 */
package ru.pelraro.moosic.model.entities;

import java.util.List;

import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EnumFlags;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;
import ru.pelraro.utils.TextFormatUtils;

@DbTable(
   name = "Artists"
)
public class Artist extends ArtistIdImpl implements RadioRoot {
   public static final String UNKNOWN = "Unknown Artist";
   public static final Artist.Companion Companion = new Artist.Companion(null);
   private long addedAt;
   /**
    * Per the ForeignKey and Column annotations, this holds the id of a Photos row and is stored in
    * the avatar column.
    */
   @ForeignKey(
      table = "Photos"
   )
   @Column(
      name = "avatar"
   )
   private long avatarId;
   private String biography;
   private String shareHash;
   private String tags;
   private int likes;
   private int albums;
   private int playbacks;
   private String relevantArtistsNames;
   private String lastAlbumId;
   private long lastSync;
   private String name;
   /**
    * Created once per instance in the constructor. getFlags returns this same object, which is the
    * one isLiked and isRadioCapable read.
    */
   private final EnumFlags<Flags> flags;
   public String searchIndex;

   public Artist() {
      // Mask 1 selects the default id, so this becomes Artist(0).
      this(0L, 1, null);
   }

   public Artist(long id) {
      // Mask 3 makes the superclass use id 0 and a null serverId; the given id is applied
      // afterwards through set_id.
      super(0L, null, 3, null);
      set_id(id);
      this.name = "";
      this.flags = new EnumFlags<>(Flags.class);
   }

   // Default-arguments constructor: bit 1 of mask selects the default id.
   public Artist(long id, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : id);
   }

   public final String getTags() {
      return this.tags;
   }

   public final void setTags(String tags) {
      this.tags = tags;
   }

   public final long getAddedAt() {
      return this.addedAt;
   }

   public final void setAddedAt(long addedAt) {
      this.addedAt = addedAt;
   }

   public final long getAvatarId() {
      return this.avatarId;
   }

   public final void setAvatarId(long avatarId) {
      this.avatarId = avatarId;
   }

   public final int getLikes() {
      return this.likes;
   }

   public final void setLikes(int likes) {
      this.likes = likes;
   }

   public final int getAlbums() {
      return this.albums;
   }

   public final void setAlbums(int albums) {
      this.albums = albums;
   }

   public final int getPlaybacks() {
      return this.playbacks;
   }

   public final void setPlaybacks(int playbacks) {
      this.playbacks = playbacks;
   }

   public final String getRelevantArtistsNames() {
      return this.relevantArtistsNames;
   }

   public final void setRelevantArtistsNames(String relevantArtistsNames) {
      this.relevantArtistsNames = relevantArtistsNames;
   }

   public final String getLastAlbumId() {
      return this.lastAlbumId;
   }

   public final void setLastAlbumId(String lastAlbumId) {
      this.lastAlbumId = lastAlbumId;
   }

   public final long getLastSync() {
      return this.lastSync;
   }

   public final void setLastSync(long lastSync) {
      this.lastSync = lastSync;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final EnumFlags<Flags> getFlags() {
      return this.flags;
   }

   public final String getBiography() {
      return this.biography;
   }

   public final void setBiography(String biography) {
      this.biography = biography;
   }

   public final String getSearchIndex() {
      // Throws UninitializedPropertyAccessException until setSearchIndex has stored a value.
      String searchIndex = this.searchIndex;
      if (searchIndex == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchIndex");
         searchIndex = null;
      }

      return searchIndex;
   }

   public final void setSearchIndex(String searchIndex) {
      Intrinsics.checkNotNullParameter(searchIndex, "<set-?>");
      this.searchIndex = searchIndex;
   }

   public final String getShareHash() {
      return this.shareHash;
   }

   public final void setShareHash(String shareHash) {
      this.shareHash = shareHash;
   }

   /**
    * This overload stores the tag names joined into one string by TextFormatUtils.formatTags. It
    * replaces any previous tags value.
    */
   public final void setTags(List<? extends MusicTag> tagsList) {
      Intrinsics.checkNotNullParameter(tagsList, "tagsList");
      this.tags = TextFormatUtils.INSTANCE.formatTags(tagsList);
   }

   public final boolean isLiked() {
      return this.flags.contains(Artist.Flags.LIKED);
   }

   public final boolean isMy() {
      // Gives the same answer as isLiked: the artist counts as the user's exactly when the LIKED
      // flag is set.
      return this.isLiked();
   }

   @Override
   public boolean isRadioCapable() {
      return this.flags.contains(Artist.Flags.RADIO_CAPABLE);
   }

   /**
    * Of these constants, this class reads only LIKED and RADIO_CAPABLE.
    */
   public static enum Flags {
      LIKED,
      TRACKLIST_READY,
      SINGLES_TRACKLIST_READY,
      DOWNLOAD_IN_PROGRESS,
      LOADING_COMPLETE,
      RADIO_CAPABLE;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
