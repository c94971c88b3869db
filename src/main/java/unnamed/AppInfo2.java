/*
 * Carries a web app's id, title and two flags, built directly, read from an API JSON object by
 * Creator.fromJson, or restored from a Serializer stream. serializeTo writes the four fields in
 * the same order that Creator.create reads them back, so the two must change together.
 */
package unnamed;

import com.vk.core.serialize.Serializer;

import org.json.JSONObject;

/** A web app of the SDK as the API describes it: its id, title, whether it is a game and whether its payments are delegated, read from the app's JSON object. */
public final class AppInfo2 extends Serializer.StreamParcelableAdapter {
    public static final Creator CREATOR = new Creator();
    private final long id;
    private final String title;
    private final boolean isGame;
    private final boolean isPaymentsDelegated;

    public AppInfo2(long id, String title) {
        // The two-argument form marks the app as neither a game nor payment-delegated.
        this(id, title, false, false);
    }

    public AppInfo2(long id, String title, boolean isGame, boolean isPaymentsDelegated) {
        this.id = id;
        this.title = title;
        this.isGame = isGame;
        this.isPaymentsDelegated = isPaymentsDelegated;
    }

    public boolean isPaymentsDelegated() {
        return isPaymentsDelegated;
    }

    public boolean isGame() {
        return isGame;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void serializeTo(Serializer s) {
        // The order long, string, boolean, boolean must match the reads in create; reordering
        // either side swaps the two flags or misreads the stream.
        s.writeLong(id);
        s.writeString(title);
        s.writeBoolean(isGame);
        s.writeBoolean(isPaymentsDelegated);
    }

    public static final class Creator extends Serializer.Creator<AppInfo2> {
        @Override
        public AppInfo2 create(Serializer s) {
            // Java evaluates the arguments left to right, so the reads happen in the order
            // serializeTo wrote them.
            return new AppInfo2(s.readLong(), s.readString(), s.readBoolean(), s.readBoolean());
        }

        @Override
        public AppInfo2[] newArray(int size) {
            return new AppInfo2[size];
        }

        public AppInfo2 fromJson(JSONObject json) {
            // The opt getters return a default value for a missing key instead of throwing, so a
            // sparse object still yields an AppInfo2.
            return new AppInfo2(json.optLong("id"), json.optString("title"), json.optBoolean("is_game"), json.optBoolean("is_payments_delegated"));
        }
    }
}
