/*
 * Contract for clearing, querying and setting the selection of Event2 models.
 */
package unnamed;

public interface SelectionController {
    void clear();

    boolean isActive();

    boolean isSelectable();

    boolean setSelected(Event2 model, boolean selected);
}
