/*
 * Gives each page its own NavigationStack of FrameState and shows the top frame of the current
 * page in R.id.content. Pushing saves the current fragment into the top slot, moves the stack up
 * and shows the new fragment. Switching pages saves the current state, changes the index and
 * rebuilds the target page's top fragment from its saved state. Back pops within a page first and
 * then falls back to page 0. Only the stacks and currentPage go into the parcel, so attach must
 * restore the transient fields before any navigation. While locked, every navigation call is
 * ignored.
 */
package ru.pelraro.moosic.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.base.BaseFragment;

import unnamed.Logger2;
import unnamed.ReadinessCheck;
import unnamed.Toggleable2;

public class MainActivityFrameManager implements Parcelable {
    private transient Fragment currentFragment;
    private transient FragmentManager fragmentManager;
    private transient FrameManagerListener listener;
    /**
     * While set, pushFragment and navigateToPage do nothing and navigateBack reports the back
     * press as handled.
     */
    private transient boolean locked;

    NavigationStack[] stacks;
    /**
     * -1 after the page constructor, so the first navigateToPage call always counts as a page
     * change.
     */
    int currentPage;

    public static final Creator<MainActivityFrameManager> CREATOR = new Creator<MainActivityFrameManager>() {
        @Override
        public MainActivityFrameManager createFromParcel(Parcel in) {
            return new MainActivityFrameManager(in);
        }

        @Override
        public MainActivityFrameManager[] newArray(int size) {
            return new MainActivityFrameManager[size];
        }
    };

    /**
     * The transient fields are null after unparcelling until attach is called.
     */
    protected MainActivityFrameManager(Parcel in) {
        stacks = in.createTypedArray(NavigationStack.CREATOR);
        currentPage = in.readInt();
    }

    public void unlock() {
        locked = false;
    }

    public void lock() {
        locked = true;
    }

    public void attach(BaseActivity baseActivity) {
        // An activity that does not implement the listener gets a no-op one, so the callbacks
        // never need null checks.
        if (baseActivity instanceof FrameManagerListener) {
            this.listener = (FrameManagerListener) baseActivity;
        } else {
            this.listener = new MockActivityInterface();
        }
        this.fragmentManager = baseActivity.getSupportFragmentManager();
        // Picks up any fragment already in the content container when attaching.
        currentFragment = fragmentManager.findFragmentById(R.id.content);
    }

    public void pushFragment(Fragment frame) {
        if (locked) {
            return;
        }
        // Order matters: the state is saved into the current top slot before advance moves up. The
        // new frame's slot stays empty until a later saveCurrentState fills it.
        saveCurrentState();
        this.stacks[currentPage].advance();
        showFragment(frame);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    public void navigateToPage(int page) {
        Logger2.logInfo("locked=%s, currentPage = %d, page=%d", locked, currentPage, page);
        if (locked) {
            return;
        }
        if (currentPage != page) {
            listener.onPageChanging();
            saveCurrentState();
            this.currentPage = page;
            showCurrentFrame();
        } else {
            // When the same page is chosen again, nothing happens if the fragment reports itself
            // available. Otherwise the stack is popped down to its root and the root is shown;
            // with size 0 there is nothing to do.
            if (currentFragment instanceof ReadinessCheck) {
                if (((ReadinessCheck) currentFragment).isAvailable()) {
                    return;
                }
            }
            if (stacks[page].getSize() > 0) {
                while (stacks[page].pop()) { }
                showCurrentFrame();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(stacks, flags);
        dest.writeInt(currentPage);
    }

    public interface FrameManagerListener {
        void onPageChanging();

        void onPageChanged();
    }

    /**
     * Each page starts with a root frame holding only its class name, with no saved state and no
     * arguments.
     */
    MainActivityFrameManager(Class<? extends BaseFragment>[] pages) {
        this.stacks = new NavigationStack[pages.length];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = new NavigationStack();
            stacks[i].setTop(new FrameState(pages[i].getName(), null, null));
        }
        this.currentPage = -1;
    }

    /**
     * Detaching and then attaching in two commits tears down the current fragment's view and
     * builds it again.
     */
    public void removeCurrentFragment() {
        this.fragmentManager.beginTransaction()
            .detach(getCurrentFragment())
            .commit();
        this.fragmentManager.beginTransaction()
            .attach(getCurrentFragment())
            .commit();
    }

    public boolean navigateBack() {
        if (locked) {
            return true;
        }
        // Every current fragment is cast to Toggleable2, and a fragment that reports itself active
        // takes the back press.
        if (currentFragment != null && ((Toggleable2) currentFragment).isActive2()) {
            return true;
        }

        if (stacks[currentPage].pop()) {
            showCurrentFrame();
            return true;
        }
        // False is returned only at the root of page 0, which leaves the back press to the caller.
        if (currentPage == 0) {
            return false;
        }

        // From the root of any other page, back switches to page 0 and shows its top frame.
        currentPage = 0;
        showCurrentFrame();
        return true;
    }

    public void saveCurrentState() {
        // Nothing is saved without a fragment, or while it has no fragment manager for it.
        if (currentFragment == null || currentFragment.getFragmentManager() == null) {
            return;
        }
        FrameState state = new FrameState(currentFragment);
        stacks[currentPage].setTop(state);
    }

    private void showCurrentFrame() {
        FrameState frame = stacks[currentPage].peek();
        // The fragment is created from its class name, and its arguments and saved state are
        // applied before it is added.
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(Fragment.class.getClassLoader(), frame.className);
        fragment.setArguments(frame.savedBundle);
        if (frame.ManagerState != null) {
            fragment.setInitialSavedState(frame.ManagerState);
        }
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit();
        // Updated right away, although the transaction commits later.
        currentFragment = fragment;
        this.listener.onPageChanged();
    }

    private static class MockActivityInterface implements FrameManagerListener {
        @Override
        public void onPageChanging() {
        }

        @Override
        public void onPageChanged() {
        }
    }
}
