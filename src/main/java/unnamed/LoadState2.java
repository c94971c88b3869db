/*
 * Four load states: ready, not ready, done and failed.
 */
package unnamed;

enum LoadState2 {
   Ready,
   NotReady,
   Done,
   Failed
}
