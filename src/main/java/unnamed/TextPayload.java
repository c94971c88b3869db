/*
 * Metadata entry that holds one string. toString returns that string, while accept, toBytes and
 * toImage each pass this object to a static ResponseUtils method.
 */
package unnamed;

public abstract class TextPayload implements Metadata2.MetadataEntry {
   public final String text;

   public TextPayload(String text) {
      this.text = text;
   }

   @Override
   public void accept(Metadata.MetadataBuilder builder) {
      ResponseUtils.configure(this, builder);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public byte[] toBytes() {
      return ResponseUtils.getBytes(this);
   }

   @Override
   public String toString() {
      return this.text;
   }

   @Override
   public Format toImage() {
      return ResponseUtils.getBody(this);
   }
}
