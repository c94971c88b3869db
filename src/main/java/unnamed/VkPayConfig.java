/*
 * Constant auth info: getToken returns a fixed host string, and isValid is always true.
 */
package unnamed;

public final class VkPayConfig implements AuthHolder.AuthInfo {

    private final boolean enabled;

    VkPayConfig() {
        enabled = true;
    }

    @Override
    public String getToken() {
        return "web-view.vkpay.io";
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

}
