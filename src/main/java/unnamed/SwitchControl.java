package unnamed;

/**
 * This lets callers drive a toggle's label, visibility and enabled state, and read its checked
 * state, without a concrete view.
 */
public interface SwitchControl {
   void setLabel(String label);

   void setVisible(boolean visible);

   boolean isChecked();

   void setEnabled(boolean enabled);
}
