/*
 * Presents one container at a time: each dispatched container is shown in the view when it is
 * visible, and the view is hidden otherwise. The containers list starts out empty.
 */
package unnamed;
import kotlin.collections.CollectionsKt__CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContainerPresenter implements Callback {

    private final ContainerView view;

    private List<Container> containers;


    /**
     * The view is required, and null fails the Kotlin null check.
     */
    public ContainerPresenter(ContainerView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.containers = CollectionsKt__CollectionsKt.emptyList();
    }


    @Override
    public void dispatch(Container container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        if (!container.isVisible()){
            this.view.hide();
        } else {
            this.view.show(container);
        }
    }

}
