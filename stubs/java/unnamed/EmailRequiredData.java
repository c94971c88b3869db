package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's data of its mail-address step, which the tree lacks (the sign-up service that sends it is
 * not rebuilt): the mail domain, the proposed name, the suggested names and whether the ads consent is asked.
 */
public final class EmailRequiredData implements Parcelable {
    private final String domain;
    private final String username;
    private final List<String> suggests;
    private final boolean adsAcceptanceVisible;

    public EmailRequiredData(String domain, String username, List<String> suggests, boolean adsAcceptanceVisible) {
        this.domain = domain;
        this.username = username;
        this.suggests = suggests;
        this.adsAcceptanceVisible = adsAcceptanceVisible;
    }

    public String getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public List<String> getSuggests() {
        return suggests;
    }

    public boolean isAdsAcceptanceVisible() {
        return adsAcceptanceVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeString(username);
        dest.writeStringList(suggests);
        dest.writeInt(adsAcceptanceVisible ? 1 : 0);
    }

    public static final Creator<EmailRequiredData> CREATOR = new Creator<EmailRequiredData>() {
        @Override
        public EmailRequiredData createFromParcel(Parcel source) {
            String domain = source.readString();
            String username = source.readString();
            List<String> suggests = new ArrayList<>();
            source.readStringList(suggests);
            return new EmailRequiredData(domain, username, suggests, source.readInt() == 1);
        }

        @Override
        public EmailRequiredData[] newArray(int size) {
            return new EmailRequiredData[size];
        }
    };
}
