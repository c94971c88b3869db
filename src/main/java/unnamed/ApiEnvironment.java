/*
 * Defines the backend environments, each carrying a base API address, an image-resize flag, an
 * https-downgrade flag and a click-statistics address prefix; fixSslForSandbox applies its
 * constant's downgrade flag to one address.
 */
package unnamed;

public enum ApiEnvironment {
    PROD(
        "https://backend.example",
        false,
        true,
        "https://backend.example/clickstat/android_"
    ),
    ALPHA(
        "http://preview.example",
        true,
        true,
        "http://preview.example/clickstat/android_"
    ),
    STAGE(
        "http://staging.example",
        true,
        true,
        "http://staging.example/clickstat/android_"
    ),
    WRONG(
        "http://invalid.example/",
        true,
        true,
        "http://invalid.example/clickstat/android_"
    );

    public final String clientApi;
    public final boolean canResizeImage;
    public final boolean fixSsl;
    public final String clickstatUri;

    /**
     * Parameters take fixSsl before canResizeImage, the reverse of the field order. So the second
     * value in each constant is fixSsl, and it is false only for PROD, which returns addresses
     * unchanged.
     */
    private ApiEnvironment(String clientApi, boolean fixSsl, boolean canResizeImage, String clickstatUri) {
        this.clientApi = clientApi;
        this.fixSsl = fixSsl;
        this.canResizeImage = canResizeImage;
        this.clickstatUri = clickstatUri;
    }

    public String fixSslForSandbox(String str1) {
        if(!this.fixSsl) {
            return str1;
        }
        if(str1 == null) {
            return null;
        }
        if(str1.startsWith("https://")) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://").append(str1.substring(8));
            return sb.toString();
        }
        // Input with no colon at all yields null; other non-https input passes through unchanged.
        if(str1.indexOf(':') < 0) {
            str1 = null;
        }
        return str1;
    }
}
