/*
 * Publishes each new State to an observable store starting at INITIAL, and settles a future when a
 * state is terminal. A Loaded state completes the future with that state; a Failed state completes
 * it exceptionally with that state's error.
 */
package unnamed;

public class StateHolder2 implements StateHolder {

    private final SimpleLiveData<State> stateStore = new SimpleLiveData<>();
    private final SettableFuture<State.Loaded> stateSubject = SettableFuture.create();

    public StateHolder2() {
        setState(StateHolder.INITIAL);
    }


    public void setState(State newState) {
        stateStore.setValue(newState);
        if (newState instanceof State.Loaded) {
            stateSubject.set((State.Loaded) newState);
        } else if (newState instanceof State.Failed) {
            stateSubject.setException(((State.Failed) newState).getError());
        }
    }
}
