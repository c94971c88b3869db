package unnamed;
import com.google.common.base.Objects;

import java.util.Objects;

public final class UserIdentity {

    private final String userName;
    private final int uid;


    public UserIdentity(String userName, int uid) {

        // A null userName fails here with NullPointerException.
        this.userName = Objects.requireNonNull(userName);
        this.uid = uid;

    }


    @Override
    public String toString() {

        return userName + ", uid: " + uid;

    }

}
