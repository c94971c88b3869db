package unnamed;

/**
 * This lets callers drive a toggle's label, visibility and enabled state, and move focus to it,
 * without a concrete view.
 */
public interface SwitchControl {
   void setLabel(String label);

   void setVisible(boolean visible);

   boolean requestFocus();

   void setEnabled(boolean enabled);
}
