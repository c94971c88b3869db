/*
 * An immutable group of five strings, any of which may be null, with value equality: two groups
 * are equal when each position matches.
 */
package unnamed;

public final class StringGroup {
   public final String first;
   public final String second;
   public final String third;
   public final String fourth;
   public final String fifth;

   public StringGroup(String first, String second, String third, String fourth, String fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringGroup)) {
         return false;
      } else {
         StringGroup group = (StringGroup) other;
         if (!MathUtils.equal(this.first, group.first) || !MathUtils.equal(this.second, group.second) || !MathUtils.equal(this.third, group.third) || !MathUtils.equal(this.fourth, group.fourth) || !MathUtils.equal(this.fifth, group.fifth)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      String first = this.first;
      int result = (527 + (first != null ? first.hashCode() : 0)) * 31;
      String second = this.second;
      result = (result + (second != null ? second.hashCode() : 0)) * 31;
      String third = this.third;
      result = (result + (third != null ? third.hashCode() : 0)) * 31;
      String fourth = this.fourth;
      result = (result + (fourth != null ? fourth.hashCode() : 0)) * 31;
      String fifth = this.fifth;
      return result + (fifth != null ? fifth.hashCode() : 0);
   }
}
