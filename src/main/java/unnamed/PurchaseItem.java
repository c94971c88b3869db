package unnamed;

/** An item that PurchaseService.purchase buys; no member of it is called. */
public interface PurchaseItem {
}
