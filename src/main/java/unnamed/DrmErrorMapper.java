/*
 * Maps a DRM-related exception to a numeric error code by testing its type in a fixed order, and
 * falls back to the caller's kind when no type matches. The platform exception tests sit in small
 * nested classes and run only after an SDK level check in MathUtils.SDK_INT, because those
 * exception classes exist only from API 18, 21 or 23 onward.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

public final class DrmErrorMapper {
    /**
     * The order matters: platform types first, then CodedException, SchemeDataException and
     * DrmExpiredException, and only then kind. Example: an unrelated exception with kind 2 returns
     * 6004; with kind 5 it throws IllegalArgumentException.
     */
    public static int getErrorCode(final Exception ex, final int kind) {
        if (MathUtils.SDK_INT >= 21 && MediaDrmStateChecker.isStateError(ex)) {
            return MediaDrmStateChecker.getDiagnosticCode(ex);
        }
        if (MathUtils.SDK_INT >= 23 && MediaDrmResetChecker.isReset(ex)) {
            return 6006;
        }
        if (MathUtils.SDK_INT >= 18 && NotProvisionedChecker.isNotProvisioned(ex)) {
            return 6002;
        }
        if (MathUtils.SDK_INT >= 18 && NotProvisionedChecker.isDeniedByServer(ex)) {
            return 6007;
        }
        if (ex instanceof CodedException) {
            return 6001;
        }
        if (ex instanceof DrmSessions.SchemeDataException) {
            return 6003;
        }
        if (ex instanceof DrmExpiredException) {
            return 6008;
        }
        if (kind == 1) {
            return 6006;
        }
        if (kind == 2) {
            return 6004;
        }
        if (kind != 3) {
            throw new IllegalArgumentException();
        }
        return 6002;
    }
    
    private static final class MediaDrmResetChecker
    {
        private MediaDrmResetChecker() {
        }
        
        public static boolean isReset(final Throwable t) {
            return t instanceof MediaDrmResetException;
        }
    }
    
    private static final class MediaDrmStateChecker
    {
        private MediaDrmStateChecker() {
        }
        
        public static int getDiagnosticCode(final Throwable t) {
            // The state exception's diagnostic info string is turned into a code by MathUtils, and
            // that code is mapped again to the final value.
            return MathUtils.getErrorCodeForMediaDrmError(MathUtils.getErrorCodeFromDiagnosticInfo(((MediaDrm.MediaDrmStateException)t).getDiagnosticInfo()));
        }
        
        public static boolean isStateError(final Throwable t) {
            return t instanceof MediaDrm.MediaDrmStateException;
        }
    }
    
    private static final class NotProvisionedChecker
    {
        private NotProvisionedChecker() {
        }
        
        public static boolean isDeniedByServer(final Throwable t) {
            return t instanceof DeniedByServerException;
        }
        
        public static boolean isNotProvisioned(final Throwable t) {
            return t instanceof NotProvisionedException;
        }
    }
}
