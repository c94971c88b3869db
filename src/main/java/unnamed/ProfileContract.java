/*
 * Declares a profile view: setters push dialog, editor, field-error and loading state in; three
 * DataStream getters expose title, profile and error values.
 */
package unnamed;

import java.util.Set;

public interface ProfileContract extends MvpView {

    void setDialogState(ProfileData profileData);

    DataStream<String> getTitle();

    DataStream<PhotoInfo> getProfileFlow();

    void setEditorState(EditorState editorState);

    DataStream<String> getErrorFlow();

    void setFieldErrors(Set<? extends ProfileField> set);

    void showProfile(PhotoInfo photoInfo);

    void setLoading(boolean z);
}
