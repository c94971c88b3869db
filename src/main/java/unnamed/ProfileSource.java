/*
 * Read-only view of a profile's attributes and flags. Its state is the only property that can be
 * set.
 */
package unnamed;

import java.util.Map;

public interface ProfileSource {

   boolean isVisible();

   boolean isEnabled();

   long getTimestamp();

   String getUrl();

   ImChatType getChatType();

   AppInfo2 getAppInfo();

   String getName();

   Destination getData();

   Integer getCount();

   Map<String, String> getParams();

   boolean isActive();

   boolean isLoaded();

   ProfileState getState();

   void setState(ProfileState state);
}
