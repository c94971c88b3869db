/*
 * A DRM session that only carries a fixed error, which the constructor requires to be non-null. It
 * reports state 1 and the nil scheme UUID, returns null for crypto config and key status, never
 * asks for a secure decoder, and its two dispatcher methods do nothing.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public final class DummyDrmSession implements DrmSession {
   private final DrmSession.DrmSessionException error;

   @Override
   public final UUID getSchemeUuid() {
      return C.UUID_NIL;
   }

   @Override
   public DrmSession.DrmSessionException getError() {
      return this.error;
   }

   @Override
   public void b(DrmSessionEventListener.EventDispatcher eventDispatcher) {
   }

   @Override
   public void if__3(DrmSessionEventListener.EventDispatcher eventDispatcher) {
   }

   @Override
   public int getState() {
      return 1;
   }

   @Override
   public boolean requiresSecureDecoder(String mimeType) {
      return false;
   }

   @Override
   public CryptoConfig getCryptoConfig() {
      return null;
   }

   @Override
   public Map<String, String> queryKeyStatus() {
      return null;
   }

   @Override
   public boolean playClearSamplesWithoutKeys() {
      return false;
   }

   public DummyDrmSession(DrmSession.DrmSessionException error) {
      this.error = Assertions.checkNotNull(error);
   }
}
