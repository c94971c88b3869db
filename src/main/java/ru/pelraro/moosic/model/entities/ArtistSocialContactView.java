package ru.pelraro.moosic.model.entities;

/** An artist's social contact with its avatar photo, as ArtistSocialContactDao reads it from a join. */
public class ArtistSocialContactView extends ArtistSocialContact {
    private transient Photo avatar = new Photo();

    public final Photo getAvatar() {
        return avatar;
    }

    public final void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }
}
