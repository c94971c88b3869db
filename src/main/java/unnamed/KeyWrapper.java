/*
 * Declares two DRM byte operations keyed by scheme UUID: wrapping a key request and unwrapping a
 * provisioning request.
 */
package unnamed;

import java.util.UUID;

public interface KeyWrapper {
  byte[] wrapSecret(UUID schemeUuid, DrmSession.KeyRequest keyRequest) throws HttpDataException;

  byte[] unwrapSecret(UUID schemeUuid, DrmSession.ProvisionRequest provisionRequest) throws HttpDataException;
}
