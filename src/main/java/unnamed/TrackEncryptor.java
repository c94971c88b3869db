/*
 * Keeps one AES key per profile and uses it to encrypt track files. The constructor decodes the
 * key from the profile's Base64 key text. When the profile has no text, it restores the text from
 * a key.<serverId>.json backup in the app files directory, or it generates and stores a new key.
 * It then writes the backup when the file is absent or the key is new. encryptFile streams a file
 * through AES/CBC/PKCS5Padding with a fresh 16-byte IV, checks the output size, and only then
 * stores the IV and key text on the track for createDecryptCipher to use later.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.types.profile.Profile;

public final class TrackEncryptor {
   public static final TrackEncryptor.Companion Companion = new TrackEncryptor.Companion(null);
   private String keyAlias;
   private final SecretKey secretKey;
   private final Profile.V6 profile;
   private final SecureRandom rnd;

   public TrackEncryptor() {
      SecureRandom random = new SecureRandom();
      this.rnd = random;
      Profile.V6 profileVersion = App2.getProfileVersion();
      this.profile = profileVersion;
      this.keyAlias = profileVersion.getKeyAlias();
      try {
         File keyFile = new File(App2.getApp().getFilesDir(), "key." + this.profile.getPerson().getServerId() + ".json");
         boolean missingKey;
         // The backup is read only when the profile holds no key text at all. Each such restore is
         // reported through CrashReporter.
         if(this.keyAlias == null && keyFile.exists()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Cipher key restored from backup"));
            String restoredAlias = FilesKt.readText(keyFile, Charsets.UTF_8);
            this.keyAlias = restoredAlias;
         }

         CharSequence alias = this.keyAlias;
         if(alias != null && alias.length() != 0) {
            missingKey = false;
         } else {
            missingKey = true;
         }

         // Null or empty key text means there is no usable key. A new 128-bit AES key is
         // generated, and its Base64 form becomes keyAlias.
         if(missingKey) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            SecretKey generatedKey = keyGenerator.generateKey();
            Intrinsics.checkNotNullExpressionValue(generatedKey, "keyGenerator.generateKey()");
            this.secretKey = generatedKey;
            String encodedKey = Base64.encodeToString(generatedKey.getEncoded(), 0);
            this.keyAlias = encodedKey;
            // The editor wraps setKeyAlias and is closed on both success and failure. A failure's
            // exception is passed to closeFinally, so it stays the error that is rethrown.
            VersionedStore.Editor editor = this.profile.edit();

            try {
               this.profile.setKeyAlias(this.keyAlias);
               Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(editor, e);
               }
            }

            CloseableKt.closeFinally(editor, null);
         } else {
            this.secretKey = new SecretKeySpec(Base64.decode(this.keyAlias, 0), "AES");
            // With an existing key, the backup is written only when the file is missing. A newly
            // generated key always overwrites the backup.
            if(keyFile.exists()) {
               return;
            }
         }

         String backupAlias = this.keyAlias;
         Intrinsics.checkNotNull(backupAlias);
         FilesKt.writeText(keyFile, backupAlias, Charsets.UTF_8);
      } catch (Throwable e) {
         // Every throwable, including checked ones such as IOException, leaves the constructor
         // unchanged and undeclared.
         throw sneakyThrow(e);
      }
   }

   public final Cipher createEncryptCipher(byte[] iv) {
      try {
         Intrinsics.checkNotNullParameter(iv, "iv");
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         IvParameterSpec spec = new IvParameterSpec(iv);
         // Mode 1 is Cipher.ENCRYPT_MODE. The IV must be 16 bytes, one AES block, or init throws.
         cipher.init(1, this.secretKey, spec);
         Intrinsics.checkNotNullExpressionValue(cipher, "cipher");
         return cipher;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final byte[] generateIv() {
      byte[] iv = this.rnd.generateSeed(16);
      Intrinsics.checkNotNullExpressionValue(iv, "rnd.generateSeed(16)");
      return iv;
   }

   public final String getKeyAlias() {
      return this.keyAlias;
   }

   public final void encryptFile(TrackFileInfo track, File src, File dst) throws IOException, FileOperationException {
      try {
         Intrinsics.checkNotNullParameter(track, "track");
         Intrinsics.checkNotNullParameter(src, "src");
         Intrinsics.checkNotNullParameter(dst, "dst");
         // A new IV for each file means the same content encrypts differently each time. The IV is
         // needed for decryption and is stored on the track only after success.
         byte[] iv = this.generateIv();
         FileInputStream input = new FileInputStream(src);

         // The nested try blocks close input, output and the cipher stream on every path. Any
         // failure is passed to closeFinally, so it stays the reported error.
         try {
            FileOutputStream output = new FileOutputStream(dst);

            try {
               CipherOutputStream cipherOutput = new CipherOutputStream(output, this.createEncryptCipher(iv));

               byte[] buffer;
               try {
                  buffer = new byte[16384];

                  while(true) {
                     // Reads up to 16 KiB at a time. read returns -1 at end of file, which ends
                     // the loop.
                     int read = input.read(buffer, 0, buffer.length);
                     if(read < 0) {
                        break;
                     }

                     cipherOutput.write(buffer, 0, read);
                  }
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(cipherOutput, e);
                  }
               }

               // Closing the cipher stream runs the final cipher step and writes the last padded
               // block, so the sync below has to come after it.
               CloseableKt.closeFinally(cipherOutput, null);
               // The whole file, final block included, is synced to storage through a second handle.
               try (FileOutputStream syncOutput = new FileOutputStream(dst, true)) {
                  syncOutput.getFD().sync();
               }
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(output, e);
               }
            }

            CloseableKt.closeFinally(output, null);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(input, e);
            }
         }

         CloseableKt.closeFinally(input, null);

         // PKCS5 padding makes the output 1 to 16 bytes longer than the input: a 1000-byte track
         // becomes 1008 bytes, and a 1024-byte one becomes 1040. Output shorter than the track's
         // recorded size therefore means the write was cut short.
         if(!dst.exists() || dst.length() < track.getSize()) {
            FileOperationException.Operation type = FileOperationException.Operation.READ_WRITE;
            Exception cause = new Exception("Wrong size: " + dst.length() + " < " + track.getSize());
            throw new FileOperationException(type, dst, cause);
         } else {
            track.setEncryptionIV(iv);
            track.setEncryptionKeyAlias(this.keyAlias);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final Cipher createDecryptCipher(byte[] iv) {
      try {
         Intrinsics.checkNotNullParameter(iv, "iv");
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         IvParameterSpec spec = new IvParameterSpec(iv);
         // Mode 2 is Cipher.DECRYPT_MODE. The IV must be the one stored on the track at encryption
         // time.
         cipher.init(2, this.secretKey, spec);
         Intrinsics.checkNotNullExpressionValue(cipher, "cipher");
         return cipher;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
