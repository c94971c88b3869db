/*
 * Marks something a radio can be rooted at, adding isRadioCapable to RadioRootId's id members.
 */
package ru.pelraro.moosic.model.entities;

public interface RadioRoot extends RadioRootId {
    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    long get_id();

    boolean isRadioCapable();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);
}
