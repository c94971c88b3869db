package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

/**
 * Выбирает актуальные данные авторизации и синхронизирует их
 * с хранилищем сессии либо через коллбек синхронизации.
 */
public final class AuthSynchronizer {
    /**
     * May be null. Without a store, a changed authData is still returned but never saved.
     */
    private final SessionStore sessionStore;
    /**
     * Коллбек для синхронизации данных авторизации.
     */
    private final AuthSyncListener syncAction;

    /**
     * @param sessionStore       хранилище параметров авторизации (может быть null).
     * @param syncWithInternalAction действие для синхронизации данных авторизации.
     */
    public AuthSynchronizer(SessionStore sessionStore, AuthSyncListener syncWithInternalAction) {
        // Only the sync listener is required; sessionStore is accepted as null.
        Intrinsics.checkNotNullParameter(syncWithInternalAction, "syncWithInternalAction");
        this.sessionStore = sessionStore;
        this.syncAction = syncWithInternalAction;
    }

    /**
     * Обрабатывает результат авторизации:
     *  - если authData есть и совпадает с accountData по токену и имени
     *     пользователя — возвращает данные из authData;
     *  - если authData есть, но не совпадает — сохраняет её в хранилище
     *     (если оно задано) и возвращает данные из authData;
     *  - если authData нет — передаёт accountData в коллбек синхронизации
     *     и возвращает данные из accountData.
     *
     * @param authData    данные авторизации (может быть null);
     * @param accountData  сохранённые данные аккаунта (может быть null).
     * @return актуальный результат авторизации или `null`, если нет
     *         ни authData, ни accountData.
     */
    public final AuthResult5 handleAuthResult(AuthData authData, AccountManagerData accountData) {
        if (authData != null) {
            // authData's access token is never null, so a null accountData makes the first
            // comparison false. The call accountData.getUsername() is then never reached.
            if (Intrinsics.areEqual(authData.getAccessToken(), accountData != null ? accountData.getAccessToken() : null) && Intrinsics.areEqual(authData.getUsername(), accountData.getUsername())) {
                // Token and username match, so nothing is saved and the listener is not called.
                return new AuthResult5(authData.getUserId(), authData.getAccessToken(), authData.getSecret(), authData.getExpiresInSec(), authData.getCreatedMs());
            }
            SessionStore sessionStore = this.sessionStore;
            // The record is built only when a store exists, so no store means no save.
            AccountManagerData accountManagerData = sessionStore != null ? new AccountManagerData(authData.getUserId(), authData.getUsername(), authData.getAccessToken(), authData.getSecret(), authData.getExpiresInSec(), null, authData.getCreatedMs()) : null;
            if (accountManagerData != null) {
                sessionStore.save(accountManagerData);
            }
            return new AuthResult5(authData.getUserId(), authData.getAccessToken(), authData.getSecret(), authData.getExpiresInSec(), authData.getCreatedMs());
        }
        if (accountData != null) {
            // Reached only when authData is null. The listener gets accountData before
            // onTokenReloadFromAm runs and before the result is built from the same accountData.
            this.syncAction.onAuthSync(accountData);
            AuthFlowRouter.instance.onTokenReloadFromAm();
            return new AuthResult5(accountData.getUid(), accountData.getAccessToken(), accountData.getSecret(), accountData.getExpiresInSec(), accountData.getCreatedMs());
        }
        // Both inputs are null, so there is no result.
        return null;
    }

    public interface AuthSyncListener {
        /**
         * Принимает данные авторизации для синхронизации.
         *
         * @param accountData данные аккаунта.
         */
        void onAuthSync(AccountManagerData accountData);
    }

    /**
     * Данные одной авторизационной сессии.
     *
     * @param userId       идентификатор пользователя VK.
     * @param accessToken  access-токен сессии.
     * @param secret       секрет сессии.
     * @param username     имя пользователя.
     * @param expiresInSec время жизни токена в секундах.
     * @param createdMs    время создания токена в миллисекундах.
     */
    public static final class AuthData {
        private final UserId userId;
        private final String accessToken;
        private final String secret;
        private final String username;
        private final int expiresInSec;
        private final long createdMs;

        /**
         * userId, accessToken and username are required. secret may be null, and equals and
         * hashCode both allow for that.
         */
        public AuthData(UserId userId, String accessToken, String secret, String username, int expiresInSec, long createdMs) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            Intrinsics.checkNotNullParameter(username, "username");
            this.userId = userId;
            this.accessToken = accessToken;
            this.secret = secret;
            this.username = username;
            this.expiresInSec = expiresInSec;
            this.createdMs = createdMs;
        }

        public final int getExpiresInSec() {
            return this.expiresInSec;
        }

        public final String getSecret() {
            return this.secret;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthData)) {
                return false;
            }
            AuthData other = (AuthData) o;
            return Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.secret, other.secret) && Intrinsics.areEqual(this.username, other.username) && this.expiresInSec == other.expiresInSec && this.createdMs == other.createdMs;
        }

        @Override
        public int hashCode() {
            // Fields are folded in equals order with multiplier 31. A null secret contributes 0.
            int result = this.userId.hashCode() * 31;
            int result2 = HashUtils.combine(this.accessToken, result, 31);
            String str = this.secret;
            int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
            int result4 = HashUtils.combine(this.username, result3, 31);
            int result5 = (this.expiresInSec + result4) * 31;
            return Long.hashCode(this.createdMs) + result5;
        }

        public final UserId getUserId() {
            return this.userId;
        }

        public final long getCreatedMs() {
            return this.createdMs;
        }

        public final String getAccessToken() {
            return this.accessToken;
        }

        @Override
        public String toString() {
            return "AuthDataInternal(userId=" + this.userId + ", accessToken=" + this.accessToken + ", secret=" + this.secret + ", username=" + this.username + ", expiresInSec=" + this.expiresInSec + ", createdMs=" + this.createdMs + ")";
        }

        public final String getUsername() {
            return this.username;
        }
    }
}
