package ru.pelraro.moosic.model.entities;

/** An updates-feed event with its avatar photo, as UpdatesFeedEventBlockDao reads it from a join. */
public class UpdatesFeedEventBlockView extends UpdatesFeedEventBlock {
    private transient Photo avatar = new Photo();

    public final Photo getAvatar() {
        return avatar;
    }

    public final void setAvatar(Photo avatar) {
        this.avatar = avatar;
    }
}
