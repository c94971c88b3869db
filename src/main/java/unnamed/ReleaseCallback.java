/*
 * No-argument callback that, when invoked, asks the owner's sheet controller to perform the stored
 * menu action and returns Unit.
 */
package unnamed;

final class ReleaseCallback extends KotlinLambda implements KotlinFunction0 {
    final BottomSheetController owner;
    final MenuAction request;

    ReleaseCallback(BottomSheetController controller, MenuAction action) {
        super(0);
        this.owner = controller;
        this.request = action;
    }

    @Override
    public final Object invoke() {
        BottomSheetController.getSheetController(owner).perform(request);
        return KotlinUnit.INSTANCE;
    }
}
