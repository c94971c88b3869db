package unnamed;

public interface ResultCallback {

    /**
     * Delivers the MarkerDrawer result together with its RenderContext receiver.
     */
    void onResult(RenderContext receiver, MarkerDrawer result);

    void onCancel();

}
