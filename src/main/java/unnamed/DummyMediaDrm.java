/*
 * Implements DrmSession without any DRM support. openSession fails with a checked
 * MediaDrmException, and the key, provisioning, crypto, key-status and session-validity calls
 * throw IllegalStateException. setEventListener, close and closeSession do nothing, so callers
 * must not use this for protected content.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dummy {@link DrmSession}.
 *
 */
public final class DummyMediaDrm implements DrmSession {

  @Override
  public void setCallback(byte[] sessionId, MediaDrmCallback mediaDrmCallback) {
    // Uses the shared default behaviour in DrmSessionDefaults, passing this instance.
    DrmSessionDefaults.setCallback(this, sessionId, mediaDrmCallback);
  }

  @Override
  public ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public void setEventListener(final DrmSession.EventListener eventListener) {
  }

  @Override
  public CryptoInfo createCryptoSession(byte[] sessionId)
  {
    throw new IllegalStateException();
  }

  @Override
  public KeyRequest getKeyRequest(
      byte[] initData,
      List<DrmInitData.SchemeData> schemeDatas,
      int keyType,
      HashMap<String, String> optionalParameters)
  {
    throw new IllegalStateException();
  }

  @Override
  public void removeKeys(byte[] keySetId)
  {
    throw new IllegalStateException();
  }

  @Override
  public byte[] openSession() throws MediaDrmException {
    // A checked exception, so callers have to handle it, unlike the unchecked
    // IllegalStateException thrown by the other methods.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

  @Override
  public void close() {
    // Do nothing.
  }

  @Override
  public byte[] provideKeyResponse(byte[] sessionId, byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public void closeSession(byte[] sessionId) {
    // Do nothing.
  }

  @Override
  public Map<String, String> queryKeyStatus(byte[] sessionId)
  {
    throw new IllegalStateException();
  }

  @Override
  public int getSecurityLevel() {
    // A fixed value; no device state is queried.
    return 1;
  }

  @Override
  public boolean isValidSession(byte[] sessionId, String requestType)
  {
    throw new IllegalStateException();
  }


  @Override
  public void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

}
