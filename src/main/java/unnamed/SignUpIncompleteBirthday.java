/*
 * Holds a birthday whose day, month and year may each be missing, stored as nullable Integers. It
 * can be built from JSON, where an absent key or -1 means missing. Through CREATOR it is written
 * to and read back from a Parcel2 in day, month, year order. equals, hashCode and toString all
 * treat the three parts together as the value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class SignUpIncompleteBirthday extends Parcel2.AbstractParcelable {

   public static final SignUpIncompleteBirthday.Companion Companion = new SignUpIncompleteBirthday.Companion(null);
   public static final Parcel2.Creator<SignUpIncompleteBirthday> CREATOR;
   private final Integer day;
   private final Integer month;
   private final Integer year;

   static {
      // fromParcel reads three integers in the same order write writes them. Changing one order
      // without the other swaps the fields.
      CREATOR = new Parcel2.Creator() {

         @Override
         public SignUpIncompleteBirthday[] newArray(int size) {
            return new SignUpIncompleteBirthday[size];
         }

         @Override
         public SignUpIncompleteBirthday fromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new SignUpIncompleteBirthday(parcel.readInteger(), parcel.readInteger(), parcel.readInteger());
         }
      };
   }

   public SignUpIncompleteBirthday() {
      // Mask 7 sets bits 1, 2 and 4, so all three parts become null.
      this(null, null, null, 7, null);
   }

   public SignUpIncompleteBirthday(Integer day, Integer month, Integer year) {
      this.day = day;
      this.month = month;
      this.year = year;
   }

   public SignUpIncompleteBirthday(Integer day, Integer month, Integer year, int mask, DefaultConstructorMarker marker) {
      // Each mask bit replaces one argument with null: 1 for day, 2 for month and 4 for year.
      this((mask & 1) != 0 ? null : day, (mask & 2) != 0 ? null : month, (mask & 4) != 0 ? null : year);
   }

   public final Integer getYear() {
      return this.year;
   }

   @Override
   public void write(Parcel2 parcel) {
      Intrinsics.checkNotNullParameter(parcel, "s");
      parcel.writeInteger(this.day);
      parcel.writeInteger(this.month);
      parcel.writeInteger(this.year);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SignUpIncompleteBirthday)) {
         return false;
      } else {
         SignUpIncompleteBirthday birthday = (SignUpIncompleteBirthday)other;
         if(!Intrinsics.areEqual(this.day, birthday.day)) {
            return false;
         } else if(!Intrinsics.areEqual(this.month, birthday.month)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.year, birthday.year);
         }
      }
   }

   @Override
   public int hashCode() {
      Integer day = this.day;
      // Combines the parts with multiplier 31, counting null as 0. For example, day 1, month 2 and
      // year 3 gives (1*31+2)*31+3 = 1026.
      int result = (day == null ? 0 : day.hashCode()) * 31;
      Integer month = this.month;
      result = (result + (month == null ? 0 : month.hashCode())) * 31;
      Integer year = this.year;
      return result + (year != null ? year.hashCode() : 0);
   }

   public final Integer getMonth() {
      return this.month;
   }

   public final Integer getDay() {
      return this.day;
   }

   @Override
   public String toString() {
      Integer day = this.day;
      Integer month = this.month;
      Integer year = this.year;
      return "SignUpIncompleteBirthday(day=" + day + ", month=" + month + ", year=" + year + ")";
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final SignUpIncompleteBirthday fromJson(JSONObject json) {
         Intrinsics.checkNotNullParameter(json, "json");
         // optInt yields -1 for an absent key, and -1 becomes null, so an explicit -1 in the JSON
         // also reads as missing. For example, {"day":5} gives day 5 and a null month and year.
         Integer day = json.optInt("day", -1);
         Integer dayOrNull = day.intValue() != -1 ? day : null;
         Integer month = json.optInt("month", -1);
         Integer monthOrNull = month.intValue() != -1 ? month : null;
         Integer year = json.optInt("year", -1);
         Integer yearOrNull = year.intValue() != -1 ? year : null;
         return new SignUpIncompleteBirthday(dayOrNull, monthOrNull, yearOrNull);
      }
   }
}
