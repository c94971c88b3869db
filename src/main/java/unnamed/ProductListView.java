package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface ProductListView extends BaseView {
    void showProducts(List<UserItem> list, int from);
    void showProduct(UserItem product);
    void setLoading(boolean isLoading);
    void setInteractionEnabled(boolean isLocked);

    public final class Defaults {
        /**
         * Only login is checked for null; nothing else is done here.
         */
        public static void validateLogin(ProductListView productListView, String login, String password) {
            Intrinsics.checkNotNullParameter(login, "login");
        }
    }
}
