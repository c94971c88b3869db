package unnamed;

/** Stand-in of the VK SDK's token of a sign-in state, which the tree lacks (a sign-in state carries it in a parcel). */
public interface TokenInfo extends android.os.Parcelable {
    String getToken();
}
