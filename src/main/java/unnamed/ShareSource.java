package unnamed;

/**
 * Интерфейс для получения текста для шаринга.
 */
public interface ShareSource {

    String getText();

    /**
     * Sets the listener this source reports to.
     */
    void setCallback(ShareSourceListener callback);
}
