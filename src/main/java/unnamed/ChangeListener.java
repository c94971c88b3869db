/*
 * Callback interface that receives two integer values when a change is reported.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(int first, int second);
}
