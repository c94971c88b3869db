package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

/**
 * Объект дуэта клипа.
 *
 * @property ownerId Идентификатор владельца оригинального клипа
 * @property videoId Идентификатор оригинального клипа
 * @property ownerNameCaseIns Имя владельца в творительном падеже
 * @property endScreenTitle Заголовок конечного экрана
 */
public final class ShortVideoDuet {

    /**
     * Идентификатор владельца оригинального клипа.
     */
    @SerializedName("owner_id")
    private final UserId ownerId;

    /**
     * Идентификатор оригинального клипа
     */
    @SerializedName("video_id")
    private final Integer videoId;

    /**
     * Имя владельца оригинального клипа в творительном падеже.
     */
    @SerializedName("owner_name_case_ins")
    private final String ownerNameCaseIns;

    /**
     * Заголовок конечного экрана.
     */
    @SerializedName("end_screen_title")
    private final String endScreenTitle;

    /**
     * Вторичный конструктор для значений по умолчанию
     */
    public ShortVideoDuet() {
        // Mask 15 is binary 1111, so all four bits are set and every field ends up null.
        this(null, null, null, null, 15, null);
    }
    
    /**
     * Основной конструктор.
     */
    public ShortVideoDuet(UserId ownerId, Integer videoId, String ownerNameCaseIns, String endScreenTitle) {
        this.ownerId = ownerId;
        this.videoId = videoId;
        this.ownerNameCaseIns = ownerNameCaseIns;
        this.endScreenTitle = endScreenTitle;
    }
    
    /**
     * Вторичный конструктор для значений по умолчанию
     */
    public ShortVideoDuet(
            UserId userId, 
            Integer integer, 
            String str, 
            String str2, 
            int i, 
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Bit 1 nulls ownerId, bit 2 videoId, bit 4 ownerNameCaseIns and bit 8 endScreenTitle. A
        // clear bit keeps the passed value. Example: mask 5 nulls ownerId and ownerNameCaseIns and
        // keeps the other two.
        this(
                (i & 1) != 0 ? null : userId,
                (i & 2) != 0 ? null : integer,
                (i & 4) != 0 ? null : str,
                (i & 8) != 0 ? null : str2);
    }
    
    /**
     * Вспомогательный метод. Возвращает true если объекты одинаковы,
     * false в противном случае.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        // The same instance is equal at once. Otherwise all four fields must match, with two nulls
        // counting as equal.
        if (this != o) {
            if (!(o instanceof ShortVideoDuet)) {
                return false;
            }
            ShortVideoDuet shortVideoDuet = (ShortVideoDuet) o;
            if (!Intrinsics.areEqual(this.ownerId, shortVideoDuet.ownerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoId, shortVideoDuet.videoId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ownerNameCaseIns, shortVideoDuet.ownerNameCaseIns)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endScreenTitle, shortVideoDuet.endScreenTitle)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Возвращает хэш объекта.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash the same. A null field adds
        // 0, and each step multiplies by 31 before the next field is added.
        UserId userId = this.ownerId;
        int hashCode = (userId == null ? 0 : userId.hashCode()) * 31;
        Integer num = this.videoId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.ownerNameCaseIns;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.endScreenTitle;
        return hashCode3 + (str2 != null ? str2.hashCode() : 0);
    }
    
    @Override // java.lang.Object
    public String toString() {
        UserId userId = this.ownerId;
        Integer integer = this.videoId;
        String str = this.ownerNameCaseIns;
        String str2 = this.endScreenTitle;
        return "ShortVideoDuet(ownerId=" + userId + ", videoId=" + integer + ", ownerNameCaseIns=" + str + ", endScreenTitle=" + str2 + ")";
    }
}
