package unnamed;

import androidx.fragment.app.FragmentManager;

/** Stand-in of the VK SDK's modal sheets, which the tree lacks: a sheet's builder shows it under a tag. */
public final class ModalSheet {
    private ModalSheet() {
    }

    public abstract static class Builder {
        public abstract void show(FragmentManager fragmentManager, String tag);
    }
}
