/*
 * Calls onStart on the callback from onSuccess and does nothing from onFailure.
 */
package unnamed;

class ResumePauseListener implements CallbackListener {
  @Override
  public void onSuccess(Callback7 callback) {
    callback.onStart();
  }

  @Override
  public void onFailure(Callback7 callback) {
    // No actions required.
  }
}
