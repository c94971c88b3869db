package unnamed;

public interface ResultCallback {

    /**
     * Delivers the MarkerDrawer result together with its ChartEntry receiver.
     */
    void onResult(ChartEntry receiver, MarkerDrawer result);

    void onCancel();

}
