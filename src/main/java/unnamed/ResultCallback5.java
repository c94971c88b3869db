/*
 * Callback that receives a single AnalyticsEvent2 result.
 */
package unnamed;

public abstract interface ResultCallback5 {
   void onResult(AnalyticsEvent2 event);
}
