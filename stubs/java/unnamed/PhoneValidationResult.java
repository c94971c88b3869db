package unnamed;

import com.vk.core.serialize.Serializer;

/**
 * Stand-in of the VK SDK's answer to a phone check (the sign-in service is not rebuilt, it verifies no phone):
 * AuthContract.validatePhone's result, the sid of the code sent; the phone code request (SessionRequest) carries it.
 */
public final class PhoneValidationResult extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<PhoneValidationResult> CREATOR = new Serializer.Creator<PhoneValidationResult>() {
        @Override
        public PhoneValidationResult create(Serializer s) {
            return new PhoneValidationResult(s.readString());
        }

        @Override
        public PhoneValidationResult[] newArray(int size) {
            return new PhoneValidationResult[size];
        }
    };

    private final String sid;

    public PhoneValidationResult(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeString(sid);
    }
}
