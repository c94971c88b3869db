/*
 * Reports a named web feature as supported when WebFeature says either the framework or the
 * WebView supports it.
 */
package unnamed;

public class FeatureSupport {
   public static boolean isFeatureSupported(String featureName) {
      WebFeature feature = WebFeature.getFeature(featureName);
      boolean supported;
      if(!feature.isSupportedByFramework() && !feature.isSupportedByWebView()) {
         supported = false;
      } else {
         supported = true;
      }

      return supported;
   }
}
