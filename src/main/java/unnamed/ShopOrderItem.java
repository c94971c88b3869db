/*
 * Immutable shop order record holding an order id, item id, load status, images, name, balance,
 * price, three auto-buy flags and a confirm hash. It is built either directly or from a JSON
 * object, where order_id, item_id and status are required and the other keys fall back to
 * defaults. The direct constructor null-checks only itemId and status, so images, name and
 * confirmHash may be null there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopOrderItem {
    private final int balance;
    private final boolean autoBuyEnabled;
    private final boolean autoBuyCheckboxVisible;
    private final boolean autoBuyChecked;
    private final WebPhoto images;
    private final int orderId;
    private final String itemId;
    private final LoadState status;
    private final String name;
    private final int price;
    private final String confirmHash;

    public ShopOrderItem(int orderId, String itemId, LoadState status, WebPhoto images, String name, int balance, int price, boolean autoBuyEnabled, boolean autoBuyCheckboxVisible, boolean autoBuyChecked, String confirmHash) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.orderId = orderId;
        this.itemId = itemId;
        this.status = status;
        this.images = images;
        this.name = name;
        this.balance = balance;
        this.price = price;
        this.autoBuyEnabled = autoBuyEnabled;
        this.autoBuyCheckboxVisible = autoBuyCheckboxVisible;
        this.autoBuyChecked = autoBuyChecked;
        this.confirmHash = confirmHash;
    }

    public final WebPhoto getImages() {
        return this.images;
    }

    public final int getOrderId() {
        return this.orderId;
    }

    public final int getPrice() {
        return this.price;
    }

    public final boolean isAutoBuyChecked() {
        return this.autoBuyChecked;
    }

    public final String getConfirmHash() {
        return this.confirmHash;
    }

    public final boolean isAutoBuyEnabled() {
        return this.autoBuyEnabled;
    }

    public final int getBalance() {
        return this.balance;
    }

    public final String getName() {
        return this.name;
    }

    public final LoadState getStatus() {
        return this.status;
    }

    public final boolean isAutoBuyCheckboxVisible() {
        return this.autoBuyCheckboxVisible;
    }

    /**
     * getInt and getString throw JSONException when order_id, item_id or status is absent, so a
     * parsed record always has them.
     */
    public ShopOrderItem(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        int parsedOrderId = jsonObject.getInt("order_id");
        String parsedItemId = jsonObject.getString("item_id");
        LoadState.Companion companion = LoadState.Companion;
        String statusName = jsonObject.getString("status");
        Intrinsics.checkNotNullExpressionValue(statusName, "jsonObject.getString(\"status\")");
        LoadState parsedStatus = companion.parse(statusName);
        WebPhoto parsedImages = null;
        // images stays null when the key is missing or is not an array. Otherwise the array is
        // parsed into a WebImageList and wrapped in a WebPhoto.
        JSONArray imagesArray = jsonObject.optJSONArray("images");
        if (imagesArray != null) {
            parsedImages = new WebPhoto(WebImageList.CREATOR.parseFromJsonArray(imagesArray));
        }
        // optString returns a non-null default for a missing name, unlike the direct constructor,
        // which accepts null. Missing balance and price read as 0.
        String parsedName = jsonObject.optString("name");
        int parsedBalance = jsonObject.optInt("balance");
        int parsedPrice = jsonObject.optInt("price");
        String parsedConfirmHash = jsonObject.optString("confirm_hash");
        // Missing flags default to false for enabled and checkbox visible but to true for checked.
        // So an order with none of these keys reports checked while disabled and hidden.
        boolean parsedAutoBuyEnabled = jsonObject.optBoolean("is_auto_buy_enabled", false);
        boolean parsedAutoBuyCheckboxVisible = jsonObject.optBoolean("is_auto_buy_checkbox_visible", false);
        boolean parsedAutoBuyChecked = jsonObject.optBoolean("is_auto_buy_checked", true);
        Intrinsics.checkNotNullExpressionValue(parsedItemId, "getString(\"item_id\")");
        // Fields are assigned only after every read has succeeded, and a JSONException from any
        // read leaves no object at all.
        this.orderId = parsedOrderId;
        this.itemId = parsedItemId;
        this.status = parsedStatus;
        this.images = parsedImages;
        this.name = parsedName;
        this.balance = parsedBalance;
        this.price = parsedPrice;
        this.autoBuyEnabled = parsedAutoBuyEnabled;
        this.autoBuyCheckboxVisible = parsedAutoBuyCheckboxVisible;
        this.autoBuyChecked = parsedAutoBuyChecked;
        this.confirmHash = parsedConfirmHash;
    }
}
