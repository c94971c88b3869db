/*
 * Gson-mapped pair of an enabled flag and a vacancy price, read from the enabled and vacancy_price
 * JSON keys, with value equality over both.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class VacancyPriceSettings {
   @SerializedName("enabled")
   private boolean enabled;
   @SerializedName("vacancy_price")
   private int vacancyPrice;

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VacancyPriceSettings)) {
         return false;
      } else {
         VacancyPriceSettings settings = (VacancyPriceSettings)other;
         if (this.enabled != settings.enabled) {
            return false;
         } else {
            return this.vacancyPrice == settings.vacancyPrice;
         }
      }
   }

   public int hashCode() {
      // Enabled with price 500 hashes to 1*31+500 = 531 and disabled to 500, which matches equals.
      return (this.enabled ? 1 : 0) * 31 + this.vacancyPrice;
   }

   public String toString() {
      return "GroupsWorkiClassifiedsVacancyPrice(" + "enabled=" + this.enabled + ", vacancyPrice=" + this.vacancyPrice + ')';
   }
}
