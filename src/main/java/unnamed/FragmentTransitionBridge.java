/*
 * Plugs TransitionSet into the fragment framework's transition hooks, with TransitionBuilder
 * acting as a container of child transitions. The framework hands transitions around as Object;
 * every method casts to TransitionSet, and canHandle tells the framework which objects this bridge
 * accepts. Merge and wrap methods build new TransitionBuilder containers, target methods recurse
 * through builders and only edit leaf sets whose targets are plain views, and the schedule methods
 * attach one-shot listeners that change visibility or targets when a transition starts or ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTransitionImpl is a restricted androidx API, hence the lint suppression.
 */
@SuppressLint("RestrictedApi")
public class FragmentTransitionBridge extends FragmentTransitionImpl {

    // True when the transition targets ids, names or types and not only views
    private static boolean hasNonViewTargets(TransitionSet transition) {
        // addTargets and replaceTargets skip any set for which this is true, so targeting by id,
        // name or type is never mixed with view targets.
        return !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetIds())
                || !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetNames())
                || !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetTypes());
    }

    /**
     * Null inputs are skipped, so the result is always a builder, empty when all three are null;
     * no ordering is set here, unlike mergeTransitionsInSequence.
     */
    @Override
    public Object mergeTransitionsTogether(Object first, Object second, Object third) {
        TransitionBuilder builder = new TransitionBuilder();
        if (first != null) {
            builder.addTransition((TransitionSet) first);
        }
        if (second != null) {
            builder.addTransition((TransitionSet) second);
        }
        if (third != null) {
            builder.addTransition((TransitionSet) third);
        }
        return builder;
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (TransitionSet) transition);
    }

    /**
     * Rebuilds the builder's own target list from scratch: each shared element and its descendants
     * breadth-first, then sharedElement last; e.g. sharedElements [A] with child a1 gives views
     * [A, a1, S].
     */
    @Override
    public void setSharedElementTargets(Object transition, View sharedElement, ArrayList<View> sharedElements) {
        TransitionBuilder builder = (TransitionBuilder)transition;
        List<View> views = builder.getTargets();
        views.clear();
        int size = sharedElements.size();
        for (int i = 0; i < size; i++) {
            FragmentTransitionImpl.bfsAddViewChildren(views, sharedElements.get(i));
        }
        views.add(sharedElement);
        // This mutates the caller's list as well, so the addTargets call below also targets
        // sharedElement and the caller sees it appended.
        sharedElements.add(sharedElement);
        addTargets(builder, sharedElements);
    }

    /**
     * When the transition ends, sharedElement is hidden with GONE and every view in the list is
     * made VISIBLE; start, cancel, pause and resume do nothing, so a cancelled transition leaves
     * visibility untouched.
     */
    @Override
    public void scheduleHideFragmentView(Object transitionObject, final View sharedElement, final ArrayList<View> sharedElements) {
        final TransitionSet transition = (TransitionSet) transitionObject;
        transition.addListener(new TransitionSet.TransitionListener()
        {
            @Override
            public void onTransitionStart(TransitionSet transition) {
            }

            @Override
            public void onTransitionCancel(TransitionSet transition) {
            }

            @Override
            public void onTransitionEnd(TransitionSet transition) {
                // The listener removes itself first so it runs only once even if the same set is
                // started again.
                transition.removeListener(this);
                sharedElement.setVisibility(View.GONE);
                int count = sharedElements.size();
                for (int i = 0; i < count; i++) {
                    View view = sharedElements.get(i);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTransitionPause(TransitionSet transition) {
            }

            @Override
            public void onTransitionResume(TransitionSet transition) {
            }
        });
    }

    /**
     * At transition start, each non-null transition has its listed views removed via
     * replaceTargets with no replacements; this only takes effect on leaf sets whose targets
     * exactly match those views.
     */
    @Override
    public void scheduleRemoveTargets(Object transitionObject, final Object exitTransitionObject, final ArrayList<View> exitingViews, final Object enterTransitionObject, final ArrayList<View> enteringViews, final Object sharedElementTransitionObject, final ArrayList<View> sharedElementsIn) {
        final TransitionSet transition = (TransitionSet) transitionObject;
        transition.addListener(new NoOpTransitionListener() {
            @Override
            public void onTransitionStart(TransitionSet transition) {
                if (exitTransitionObject != null) {
                    replaceTargets(exitTransitionObject, exitingViews, null);
                }
                if (enterTransitionObject != null) {
                    replaceTargets(enterTransitionObject, enteringViews, null);
                }
                if (sharedElementTransitionObject != null) {
                    replaceTargets(sharedElementTransitionObject, sharedElementsIn, null);
                }
            }

            @Override
            public void onTransitionEnd(TransitionSet transition) {
                // Detaches on end so the target removal is not repeated on a later run of the same
                // set.
                transition.removeListener(this);
            }
        });
    }

    /**
     * The builder's own target list is replaced by the incoming views, then each child leaf whose
     * targets equal the outgoing views is switched to the incoming ones; a null transition is
     * ignored.
     */
    @Override
    public void swapSharedElementTargets(Object transition, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn) {
        TransitionBuilder builder = (TransitionBuilder)transition;
        if (builder != null) {
            builder.getTargets().clear();
            builder.getTargets().addAll(sharedElementsIn);
            replaceTargets(builder, sharedElementsOut, sharedElementsIn);
        }
    }

    @Override
    public boolean canHandle(Object transition) {
        // Only TransitionSet instances, including TransitionBuilder, are accepted; anything else
        // must go to another bridge since every method here casts to TransitionSet.
        return transition instanceof TransitionSet;
    }

    @Override
    public void removeTarget(Object transitionObject, final View sharedElement) {
        final TransitionSet transition = (TransitionSet) transitionObject;
        if (transition != null) {
            transition.removeTarget(sharedElement);
        }
    }

    @Override
    public void setEpicenter(Object transitionObject, final Rect epicenter) {
        // The rectangle is captured by reference, so later changes to the caller's Rect are seen
        // by the transition.
        if (transitionObject != null) {
            ((TransitionSet) transitionObject).setEpicenterCallback(new TransitionSet.EpicenterCallback() {
                public Rect onGetEpicenter(TransitionSet t) {
                    return epicenter;
                }
            });
        }
    }

    /**
     * Builders are walked recursively; a leaf receives the shared elements only when it has no
     * targets of any kind, because a leaf that already names targets keeps them as they are.
     */
    @Override
    public void addTargets(Object transition, ArrayList<View> sharedElements) {
        TransitionSet set = (TransitionSet) transition;
        if (set == null) {
            return;
        }
        if (set instanceof TransitionBuilder) {
            TransitionBuilder builder = (TransitionBuilder) set;
            for (int i = 0, size = builder.getTransitionCount(); i < size; i++) {
                TransitionSet child = builder.getTransitionAt(i);
                addTargets(child, sharedElements);
            }
        } else if (!hasNonViewTargets(set) && FragmentTransitionImpl.isNullOrEmpty(set.getTargets())) {
            for (int i = 0, size = sharedElements.size(); i < size; i++) {
                set.addTarget(sharedElements.get(i));
            }
        }
    }

    @Override
    public Object wrapTransitionInSet(Object transition) {
        // Null stays null; otherwise the transition becomes the single child of a new builder.
        if (transition == null) {
            return null;
        }
        TransitionBuilder transitionSet = new TransitionBuilder();
        transitionSet.addTransition((TransitionSet) transition);
        return transitionSet;
    }

    /**
     * Screen bounds are read once, at this call, so the epicenter does not follow the view if it
     * moves before the transition runs; a null view leaves the epicenter unchanged.
     */
    @Override
    public void setEpicenter(Object transitionObject, final View sharedElement) {
        if (sharedElement != null) {
            TransitionSet transition = (TransitionSet) transitionObject;
            final Rect epicenter = new Rect();
            getBoundsOnScreen(sharedElement, epicenter);
            transition.setEpicenterCallback(new TransitionSet.EpicenterCallback() {
                public Rect onGetEpicenter(TransitionSet t) {
                    return epicenter;
                }
            });
        }
    }

    /**
     * Enter and shared-element transitions are combined with ordering 1 only when both exist,
     * otherwise whichever exists is used alone; a non-null exit transition is then wrapped
     * together with that result, so only exit gives a builder holding just exit, and all null
     * gives null.
     */
    @Override
    public Object mergeTransitionsInSequence(Object enterTransitionObject, Object sharedElementTransitionObject, Object exitTransitionObject) {
        TransitionSet enterTransition = (TransitionSet) enterTransitionObject;
        TransitionSet sharedElementTransition = (TransitionSet) sharedElementTransitionObject;
        TransitionSet exitTransition = (TransitionSet) exitTransitionObject;
        TransitionSet transition = null;
        if (enterTransition != null && sharedElementTransition != null) {
            transition = new TransitionBuilder()
                    .addTransition(enterTransition)
                    .addTransition(sharedElementTransition)
                    .setOrdering(1);
        } else if (enterTransition != null) {
            transition = enterTransition;
        } else if (sharedElementTransition != null) {
            transition = sharedElementTransition;
        }
        if (exitTransition != null) {
            TransitionBuilder together = new TransitionBuilder();
            if (transition != null) {
                together.addTransition(transition);
            }
            together.addTransition(exitTransition);
            return together;
        }
        return transition;
    }

    @Override
    public void addTarget(Object transitionObject, View view) {
        if (transitionObject != null) {
            TransitionSet set = (TransitionSet) transitionObject;
            set.addTarget(view);
        }
    }

    /**
     * Builders recurse; a view-only leaf is changed only when its targets hold exactly the given
     * views, checked as equal size plus containsAll.
     */
    @Override
    public void replaceTargets(Object transitionObject, ArrayList<View> views, ArrayList<View> targets) {
        TransitionSet set = (TransitionSet) transitionObject;
        if (set instanceof TransitionBuilder) {
            TransitionBuilder builder = (TransitionBuilder) set;
            int count = builder.getTransitionCount();
            for (int i = 0; i < count; i++) {
                TransitionSet child = builder.getTransitionAt(i);
                replaceTargets(child, views, targets);
            }
        } else if (!hasNonViewTargets(set)) {
            List<View> targetViews = set.getTargets();
            // Example: leaf targets [A, B], views [B, A], targets [C] passes the check, C is
            // added, then A and B are removed, leaving [C]; a null targets list only removes.
            if (targetViews.size() == views.size() && targetViews.containsAll(views)) {
                int targetCount = targets == null ? 0 : targets.size();
                for (int i = 0; i < targetCount; i++) {
                    set.addTarget(targets.get(i));
                }
                // Replacements are added before the old views are removed, and removal walks the
                // list from its end.
                for (int i = views.size() - 1; i >= 0; i--) {
                    set.removeTarget(views.get(i));
                }
            }
        }
    }

    @Override
    public Object cloneTransition(Object transitionObject) {
        // Null is returned as null; otherwise a clone is returned so later target edits do not
        // touch the original.
        TransitionSet transition = (TransitionSet) transitionObject;
        if (transition != null) {
            transition = transition.clone();
        }
        return transition;
    }
}
