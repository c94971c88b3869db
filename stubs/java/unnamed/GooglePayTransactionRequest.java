package unnamed;

import java.io.Serializable;

/** Stand-in of the VK Pay checkout's Google Pay transaction request, which the tree lacks: GooglePayInternalActivity only hands it to the Google Pay bridge. */
public final class GooglePayTransactionRequest implements Serializable {
}
