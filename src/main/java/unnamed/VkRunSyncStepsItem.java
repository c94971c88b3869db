package unnamed;
import com.google.gson.annotations.SerializedName;

public final class VkRunSyncStepsItem {
    @SerializedName("amount_of_days")
    private int amountOfDays;
    @SerializedName("is_manual_steps_enabled")
    private boolean isManualStepsEnabled;
    @SerializedName("steps_sync_time")
    private int stepsSyncTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkRunSyncStepsItem)) {
            return false;
        }
        VkRunSyncStepsItem vkRunSyncStepsItem = (VkRunSyncStepsItem) obj;
        // All three fields must match; hashCode mixes the same fields, so equal items hash
        // equally.
        if (this.stepsSyncTime != vkRunSyncStepsItem.stepsSyncTime) {
            return false;
        }
        if (this.amountOfDays != vkRunSyncStepsItem.amountOfDays) {
            return false;
        }
        if (this.isManualStepsEnabled == vkRunSyncStepsItem.isManualStepsEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.stepsSyncTime * 31;
        int i2 = HashUtils2.combineHash(this.amountOfDays, i, 31);
        // The flag adds 1 when true and 0 when false.
        int i3 = this.isManualStepsEnabled ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        return i2 + i3;
    }

    @Override
    public String toString() {
        int i = this.stepsSyncTime;
        int i2 = this.amountOfDays;
        boolean z = this.isManualStepsEnabled;
        return "VkRunSyncStepsItem(stepsSyncTime=" + i + ", amountOfDays=" + i2 + ", isManualStepsEnabled=" + z + ")";
    }
}
