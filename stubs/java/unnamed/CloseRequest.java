package unnamed;

import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel;

import java.util.List;

/**
 * Stand-in of the VK SDK sign-in router's request type CloseRequest, which the tree lacks: the sign-up that a sign-in
 * needs (AuthErrorHandler hands it on a SignUpException), with the fields still to fill.
 */
public final class CloseRequest {
    public final List<SignUpField> signUpFields;
    public final String sid;
    public final SignUpIncompleteFieldsModel data;
    public final AuthMetaInfo authMetaInfo;

    public CloseRequest(List<SignUpField> signUpFields, String sid, SignUpIncompleteFieldsModel data, AuthMetaInfo authMetaInfo) {
        this.signUpFields = signUpFields;
        this.sid = sid;
        this.data = data;
        this.authMetaInfo = authMetaInfo;
    }
}
