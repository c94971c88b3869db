/*
 * Holds a leaderboard header, its rows and a count, and carries them between components as a
 * Parcelable. writeToParcel flattens the header into its three fields, then writes the rows, then
 * the count. CREATOR reads them back in the same order and rebuilds the nested Header, which is
 * not itself Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A game's leaderboard as the UI router shows it (LeaderboardSheet) and confirms it (AppNavigator.showConfirmDialog):
 * its header, its rows and the count that the header tells.
 */
public final class LeaderboardData implements Parcelable {
    public static final Creator<LeaderboardData> CREATOR = new Creator<LeaderboardData>() {
        @Override
        public LeaderboardData createFromParcel(Parcel parcel) {
            // Read order must match writeToParcel: title, then type, then photo. The photo is read
            // with WebImageList's class loader so the parcel can instantiate it.
            Header header = new Header(parcel.readString(), parcel.readInt(), parcel.readParcelable(WebImageList.class.getClassLoader()));
            // Rows are recreated through WebGameLeaderboard.CREATOR, which matches the
            // writeTypedList call on the writing side.
            ArrayList<WebGameLeaderboard> items = parcel.createTypedArrayList(WebGameLeaderboard.CREATOR);
            return new LeaderboardData(header, items, parcel.readInt());
        }

        @Override
        public LeaderboardData[] newArray(int size) {
            return new LeaderboardData[size];
        }
    };

    private final Header header;
    private final ArrayList<WebGameLeaderboard> items;
    private final int count;

    public LeaderboardData(Header header, ArrayList<WebGameLeaderboard> items, int count) {
        this.header = header;
        this.items = items;
        this.count = count;
    }

    public Header getHeader() {
        return header;
    }

    public ArrayList<WebGameLeaderboard> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Header fields are written one by one because Header has no parceling of its own. Any
        // change to the order of these writes needs the same change in CREATOR.
        parcel.writeString(header.title);
        parcel.writeInt(header.type);
        parcel.writeParcelable(header.photo, flags);
        parcel.writeTypedList(items);
        parcel.writeInt(count);
    }

    /** The header: a title, how its count reads (0 and 2: players, 1: points) and a photo. */
    public static final class Header {
        private final String title;
        private final int type;
        private final WebImageList photo;

        public Header(String title, int type, WebImageList photo) {
            this.title = title;
            this.type = type;
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public WebImageList getPhoto() {
            return photo;
        }
    }
}
