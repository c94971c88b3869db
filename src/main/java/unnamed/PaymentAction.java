/*
 * Closed set of payment actions: each is a label text wrapped in one of four final nested classes
 * that behave like value types. The base constructor is private, so only the nested classes can
 * extend it, reaching it through the public constructor that takes a DefaultConstructorMarker.
 * Each subclass stores its own text and returns it from getText. Equality and hashing depend on
 * the exact class plus the text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentAction {
   /**
    * Each subclass keeps its own copy in a field of the same name, and every getText shown returns
    * that subclass copy.
    */
   private final String text;

   private PaymentAction(String text) {
      this.text = text;
   }

   /**
    * Subclasses pass null for the marker, whose only role here is to give this constructor a
    * signature distinct from the private one.
    */
   public PaymentAction(String text, DefaultConstructorMarker marker) {
      this(text);
   }

   public abstract String getText();

   public static final class NoWallet extends PaymentAction {
      private final String text;

      public NoWallet(String text) {
         // The null check runs after super, so the base constructor receives text before a null is
         // rejected with an exception.
         super(text, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         this.text = text;
      }

      /**
       * Only another NoWallet with equal text matches. A BindCard with the same text is unequal,
       * because the instanceof test names this exact final class.
       */
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof PaymentAction.NoWallet)) {
            return false;
         } else {
            PaymentAction.NoWallet action = (PaymentAction.NoWallet)other;
            if(!Intrinsics.areEqual(this.getText(), action.getText())) {
               return false;
            } else {
               return true;
            }
         }
      }

      /**
       * The hash is the text's hash alone, so variants with the same text collide but still
       * compare unequal, which the equals contract allows.
       */
      public int hashCode() {
         return this.getText().hashCode();
      }

      public String getText() {
         return this.text;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("NoVkPay(text=");
         builder.append(this.getText());
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Same shape as NoWallet; its distinct class keeps it unequal to the other variants.
    */
   public static final class BindCard extends PaymentAction {
      private final String text;

      public BindCard(String text) {
         super(text, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         this.text = text;
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof PaymentAction.BindCard)) {
            return false;
         } else {
            PaymentAction.BindCard action = (PaymentAction.BindCard)other;
            if(!Intrinsics.areEqual(this.getText(), action.getText())) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.getText().hashCode();
      }

      public String getText() {
         return this.text;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BindCard(text=");
         builder.append(this.getText());
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Same shape as NoWallet, equal only to another HasCard with equal text.
    */
   public static final class HasCard extends PaymentAction {
      private final String text;

      public HasCard(String text) {
         super(text, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         this.text = text;
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof PaymentAction.HasCard)) {
            return false;
         } else {
            PaymentAction.HasCard action = (PaymentAction.HasCard)other;
            if(!Intrinsics.areEqual(this.getText(), action.getText())) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.getText().hashCode();
      }

      public String getText() {
         return this.text;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("HasCard(text=");
         builder.append(this.getText());
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Same shape as NoWallet; toString labels it Open rather than with the class name.
    */
   public static final class OpenAction extends PaymentAction {
      private final String text;

      public OpenAction(String text) {
         super(text, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         this.text = text;
      }

      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof PaymentAction.OpenAction)) {
            return false;
         } else {
            PaymentAction.OpenAction action = (PaymentAction.OpenAction)other;
            if(!Intrinsics.areEqual(this.getText(), action.getText())) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.getText().hashCode();
      }

      public String getText() {
         return this.text;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Open(text=");
         builder.append(this.getText());
         builder.append(")");
         return builder.toString();
      }
   }
}
