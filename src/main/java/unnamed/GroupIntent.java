package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A kind of group message the user allows a web app to send (an intent name such as
 * "promo_newsletter", with the newsletters' subscribe ids it names), as the AllowMessagesFromGroup
 * bridge call and messages.isMessagesFromGroupAllowed give them.
 */
public interface GroupIntent {
    Companion Companion = new Companion();

    String getName();

    List<Integer> getSubscribeIds();

    final class Companion {
        private Companion() {
        }

        /** One intent per name; each carries the call's subscribe ids (null when it gave none). */
        public List<GroupIntent> fromNames(List<String> names, List<Integer> subscribeIds) {
            List<GroupIntent> intents = new ArrayList<>(names.size());
            for (String name : names) {
                intents.add(new Named(name, subscribeIds));
            }
            return intents;
        }

        public List<String> intentNames(List<? extends GroupIntent> intents) {
            List<String> names = new ArrayList<>(intents.size());
            for (GroupIntent intent : intents) {
                names.add(intent.getName());
            }
            return names;
        }

        public List<Integer> subscribeIds(List<? extends GroupIntent> intents) {
            List<Integer> ids = new ArrayList<>();
            for (GroupIntent intent : intents) {
                if (intent.getSubscribeIds() != null) {
                    for (Integer id : intent.getSubscribeIds()) {
                        if (!ids.contains(id)) ids.add(id);
                    }
                }
            }
            return ids;
        }
    }

    final class Named implements GroupIntent {
        private final String name;
        private final List<Integer> subscribeIds;

        Named(String name, List<Integer> subscribeIds) {
            this.name = name;
            this.subscribeIds = subscribeIds;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<Integer> getSubscribeIds() {
            return subscribeIds;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Named && name.equals(((Named) other).name) && Objects.equals(subscribeIds, ((Named) other).subscribeIds);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
