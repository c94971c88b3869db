/*
 * Types the Sid confirm presenter as a CodeConfirmPresenter over BinderSupportInterface, with
 * nothing added.
 */
package unnamed;

public interface SidConfirmContract extends CodeConfirmPresenter<BinderSupportInterface> {
}
