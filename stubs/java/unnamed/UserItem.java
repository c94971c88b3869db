package unnamed;

import com.vk.dto.common.id.UserId;

/**
 * Stand-in of the VK SDK's saved account row, which the tree lacks: a saved user with the exchange token it signs in
 * with, its name, avatar and unread notifications count.
 */
public final class UserItem {
    private final UserId userId;
    private final String exchangeToken;
    private final String name;
    private final String avatarUrl;
    private final int notificationsCount;

    public UserItem(UserId userId, String exchangeToken, String name, String avatarUrl, int notificationsCount) {
        this.userId = userId;
        this.exchangeToken = exchangeToken;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.notificationsCount = notificationsCount;
    }

    public UserId getUserId() {
        return userId;
    }

    public UserId getId() {
        return userId;
    }

    public String getExchangeToken() {
        return exchangeToken;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }
}
