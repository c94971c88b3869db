/*
 * Holds the optional details of a short video as mapped to and from JSON by Gson, with each field
 * bound to a fixed key. Every field is a nullable reference, so an absent key stays null, and the
 * no-argument constructor builds an all-null instance through the mask constructor. equals,
 * hashCode and toString all cover the same fourteen fields in declaration order, giving the class
 * value semantics.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShortVideoShortVideoInfo {
    /**
     * Each SerializedName is the key used in serialized form and is matched exactly as spelled.
     */
    @SerializedName("clickable_stickers")
    private final ShortVideoClickableStickers clickableStickers;
    /**
     * Declared as List<Object>, so Gson fills each element with its generic form: maps for
     * objects, lists for arrays, and Double, String or Boolean for primitives.
     */
    @SerializedName("masks")
    private final List<Object> masks;
    @SerializedName("effects")
    private final List<Object> effects;
    @SerializedName("audio")
    private final AudioTrack2 audio;
    @SerializedName("interactive")
    private final ShortVideoInteractive interactive;
    /**
     * Boxed so that null, meaning the key was missing or JSON null, stays distinct from false.
     */
    @SerializedName("can_make_duet")
    private final Boolean canMakeDuet;
    @SerializedName("show_make_duet_tooltip")
    private final Boolean showMakeDuetTooltip;
    @SerializedName("duet")
    private final ShortVideoDuet duet;
    @SerializedName("compilations")
    private final List<Object> compilations;
    /**
     * Boxed Integer: null when the key is missing, so callers must check before unboxing.
     */
    @SerializedName("mini_app_id")
    private final Integer miniAppId;
    @SerializedName("contest_id")
    private final Integer contestId;
    @SerializedName("friends_only")
    private final Boolean friendsOnly;
    @SerializedName("anon_can_like")
    private final Boolean anonCanLike;
    @SerializedName("anon_user_like_exits")
    private final Boolean anonUserLikeExits;

    /**
     * Gson can use this constructor to create an instance before setting fields, so keys missing
     * from the JSON leave their fields null.
     */
    public ShortVideoShortVideoInfo() {
        // 16383 is 2^14 - 1, which sets all fourteen mask bits so every argument becomes null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public ShortVideoShortVideoInfo(ShortVideoClickableStickers clickableStickers,
                             List<Object> masks,
                             List<Object> effects,
                             AudioTrack2 audio,
                             ShortVideoInteractive interactive,
                             Boolean canMakeDuet,
                             Boolean showMakeDuetTooltip,
                             ShortVideoDuet duet,
                             List<Object> compilations,
                             Integer miniAppId,
                             Integer contestId,
                             Boolean friendsOnly,
                             Boolean anonCanLike,
                             Boolean anonUserLikeExits) {
        // Assigns the given references directly; lists are not copied, so later changes to a
        // passed list show through this object.
        this.clickableStickers = clickableStickers;
        this.masks = masks;
        this.effects = effects;
        this.audio = audio;
        this.interactive = interactive;
        this.canMakeDuet = canMakeDuet;
        this.showMakeDuetTooltip = showMakeDuetTooltip;
        this.duet = duet;
        this.compilations = compilations;
        this.miniAppId = miniAppId;
        this.contestId = contestId;
        this.friendsOnly = friendsOnly;
        this.anonCanLike = anonCanLike;
        this.anonUserLikeExits = anonUserLikeExits;
    }

    // Each set bit of mask replaces the matching argument with null.
    public ShortVideoShortVideoInfo(ShortVideoClickableStickers clickableStickers, List masks, List effects, AudioTrack2 audio, ShortVideoInteractive interactive, Boolean canMakeDuet, Boolean showMakeDuetTooltip, ShortVideoDuet duet, List compilations, Integer miniAppId, Integer contestId, Boolean friendsOnly, Boolean anonCanLike, Boolean anonUserLikeExits, int mask, DefaultConstructorMarker marker) {
        // Bit values double per parameter in order: 1 is clickableStickers, 2 masks, 4 effects, up
        // to 8192 for anonUserLikeExits. Example: mask 6 nulls masks and effects only. The marker
        // argument is ignored.
        this((mask & 1) != 0 ? null : clickableStickers,
            (mask & 2) != 0 ? null : masks,
            (mask & 4) != 0 ? null : effects,
            (mask & 8) != 0 ? null : audio,
            (mask & 16) != 0 ? null : interactive,
            (mask & 32) != 0 ? null : canMakeDuet,
            (mask & 64) != 0 ? null : showMakeDuetTooltip,
            (mask & 128) != 0 ? null : duet,
            (mask & 256) != 0 ? null : compilations,
            (mask & 512) != 0 ? null : miniAppId,
            (mask & 1024) != 0 ? null : contestId,
            (mask & 2048) != 0 ? null : friendsOnly,
            (mask & 4096) != 0 ? null : anonCanLike,
            (mask & 8192) != 0 ? null : anonUserLikeExits);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut; the instanceof check then rejects null and objects of other classes.
        if (this == other) return true;
        if (!(other instanceof ShortVideoShortVideoInfo)) return false;
        ShortVideoShortVideoInfo that = (ShortVideoShortVideoInfo) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so lists
        // compare element by element.
        if (!Intrinsics.areEqual(this.clickableStickers, that.clickableStickers)) return false;
        if (!Intrinsics.areEqual(this.masks, that.masks)) return false;
        if (!Intrinsics.areEqual(this.effects, that.effects)) return false;
        if (!Intrinsics.areEqual(this.audio, that.audio)) return false;
        if (!Intrinsics.areEqual(this.interactive, that.interactive)) return false;
        if (!Intrinsics.areEqual(this.canMakeDuet, that.canMakeDuet)) return false;
        if (!Intrinsics.areEqual(this.showMakeDuetTooltip, that.showMakeDuetTooltip)) return false;
        if (!Intrinsics.areEqual(this.duet, that.duet)) return false;
        if (!Intrinsics.areEqual(this.compilations, that.compilations)) return false;
        if (!Intrinsics.areEqual(this.miniAppId, that.miniAppId)) return false;
        if (!Intrinsics.areEqual(this.contestId, that.contestId)) return false;
        if (!Intrinsics.areEqual(this.friendsOnly, that.friendsOnly)) return false;
        if (!Intrinsics.areEqual(this.anonCanLike, that.anonCanLike)) return false;
        if (!Intrinsics.areEqual(this.anonUserLikeExits, that.anonUserLikeExits)) return false;
        // Reached only when all fourteen fields match.
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and the multiply-by-31 chain wraps on int overflow without error.
        // Example: with only miniAppId = 5 set, the value becomes 5 at that field and is then
        // multiplied by 31 four more times, giving 4617605.
        int result = this.clickableStickers == null ? 0 : this.clickableStickers.hashCode();
        result = result * 31 + (this.masks == null ? 0 : this.masks.hashCode());
        result = result * 31 + (this.effects == null ? 0 : this.effects.hashCode());
        result = result * 31 + (this.audio == null ? 0 : this.audio.hashCode());
        result = result * 31 + (this.interactive == null ? 0 : this.interactive.hashCode());
        result = result * 31 + (this.canMakeDuet == null ? 0 : this.canMakeDuet.hashCode());
        result = result * 31 + (this.showMakeDuetTooltip == null ? 0 : this.showMakeDuetTooltip.hashCode());
        result = result * 31 + (this.duet == null ? 0 : this.duet.hashCode());
        result = result * 31 + (this.compilations == null ? 0 : this.compilations.hashCode());
        result = result * 31 + (this.miniAppId == null ? 0 : this.miniAppId.hashCode());
        result = result * 31 + (this.contestId == null ? 0 : this.contestId.hashCode());
        result = result * 31 + (this.friendsOnly == null ? 0 : this.friendsOnly.hashCode());
        result = result * 31 + (this.anonCanLike == null ? 0 : this.anonCanLike.hashCode());
        result = result * 31 + (this.anonUserLikeExits == null ? 0 : this.anonUserLikeExits.hashCode());
        // Equal objects get equal hashes because both methods use the same fields with the same
        // null handling.
        return result;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order; null fields print as null and lists use
        // their own toString.
        return "ShortVideoShortVideoInfo(clickableStickers="
                + this.clickableStickers
                + ", masks="
                + this.masks
                + ", effects="
                + this.effects
                + ", audio="
                + this.audio
                + ", interactive="
                + this.interactive
                + ", canMakeDuet="
                + this.canMakeDuet
                + ", showMakeDuetTooltip="
                + this.showMakeDuetTooltip
                + ", duet="
                + this.duet
                + ", compilations="
                + this.compilations
                + ", miniAppId="
                + this.miniAppId
                + ", contestId="
                + this.contestId
                + ", friendsOnly="
                + this.friendsOnly
                + ", anonCanLike="
                + this.anonCanLike
                + ", anonUserLikeExits="
                + this.anonUserLikeExits
                + ")";
    }
}
