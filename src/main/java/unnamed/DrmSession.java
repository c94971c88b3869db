/*
 * Abstraction over a platform DRM engine, with a DrmFactory that creates a session object for a
 * scheme UUID. The interface covers opening and closing sessions and producing provisioning and
 * key requests. It also covers applying key responses, restoring or removing keys, querying key
 * status and security level, and creating a crypto object for an open session. KeyRequest and
 * ProvisionRequest are immutable holders of the request bytes and the default URL to send them to.
 * EventListener receives session events as two integer codes plus optional data.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DrmSession {
	final class KeyRequest {
		private final byte[] data;
        private final String defaultUrl;
        private final int requestType;

		public KeyRequest(byte[] data, String defaultUrl, int requestType) {
			this.data = data;
			this.defaultUrl = defaultUrl;
            this.requestType = requestType;
		}

        public String getDefaultUrl() {
            return this.defaultUrl;
        }

		public byte[] getData() {
			return this.data;
		}
	}

    final class ProvisionRequest {
        private final byte[] data;
        private final String defaultUrl;

        public String getDefaultUrl() {
            return this.defaultUrl;
        }

		public ProvisionRequest(byte[] data, String defaultUrl) {
			this.data = data;
			this.defaultUrl = defaultUrl;
		}

		public byte[] getData() {
			return this.data;
		}
    }

	interface DrmFactory {
		DrmSession create(UUID schemeUuid);
	}

	interface EventListener {
        void onEvent(DrmSession session, byte[] sessionId, int what, int extra, byte[] data);
	}

	void close();

	void setCallback(byte[] sessionId, MediaDrmCallback callback);

    ProvisionRequest getProvisionRequest();

	CryptoInfo createCryptoSession(byte[] sessionId) throws MediaCryptoException;

    /**
     * Declares NotProvisionedException, so a caller must be ready to run the provisioning request
     * and then retry.
     */
    KeyRequest getKeyRequest(byte[] sessionId, List<DrmInitData.SchemeData> schemeDatas, int requestType, 
	HashMap<String, String> optionalParameters) throws NotProvisionedException;

	void removeKeys(byte[] sessionId) throws DeniedByServerException;

	byte[] openSession() throws MediaDrmException;


    /**
     * Applies the server's reply to an earlier key request for that session. It can fail when the
     * device is not provisioned or the server refused the request.
     */
    byte[] provideKeyResponse(byte[] sessionId, byte[] key) throws NotProvisionedException, DeniedByServerException;

	Map<String, String> queryKeyStatus(byte[] sessionId);

	int getSecurityLevel();

	void setEventListener(EventListener listener);

	/**
	 * keySetId identifies keys saved earlier and is reloaded into the given session.
	 */
	void restoreKeys(byte[] sessionId, byte[] keySetId);

	boolean isValidSession(byte[] sessionId, String type);

	void closeSession(byte[] sessionId);
}
