/*
 * Observable of a CompoundButton's checked state. getValue reads the current isChecked value.
 * subscribeToSource installs a listener that forwards each later checked change to the observer as
 * a Boolean. The listener doubles as the subscription's disposable, and disposing it clears the
 * button's listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public final class CheckedChangeObservable extends ValueObservable<Boolean> {
    
    private final CompoundButton compoundButton;
    
    public CheckedChangeObservable(CompoundButton compoundButton) {
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        this.compoundButton = compoundButton;
    }
    
    @Override // unnamed.ValueObservable
    protected void subscribeToSource(Observer3<? super Boolean> observer3) {
        Intrinsics.checkNotNullParameter(observer3, "observer");
        CheckedChangeListener checkedChangeListener = new CheckedChangeListener(this.compoundButton, observer3);
        // The observer receives the disposable before the listener is registered, so it can cancel
        // before any change is delivered.
        observer3.onSubscribe(checkedChangeListener);
        // A button holds only one checked-change listener, so registering here replaces any
        // listener already set on it.
        this.compoundButton.setOnCheckedChangeListener(checkedChangeListener);
    }
    
    @Override // unnamed.ValueObservable
    protected Boolean getValue() {
        return Boolean.valueOf(this.compoundButton.isChecked());
    }

    private static final class CheckedChangeListener extends ListenerDisposable implements CompoundButton.OnCheckedChangeListener {
        
        private final CompoundButton compoundButton;
        
        private final Observer3<? super Boolean> observer;
        
        public CheckedChangeListener(CompoundButton compoundButton, Observer3<? super Boolean> observer) {
            Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.compoundButton = compoundButton;
            this.observer = observer;
        }
        
        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Guards against changes that arrive after disposal but before the listener has been
            // removed from the button.
            if (!isDisposed()) {
                this.observer.onNext(Boolean.valueOf(z));
            }
        }
        
        @Override // unnamed.ListenerDisposable
        protected final void onDispose() {
            // Setting null unregisters the listener from the button so it gets no further
            // callbacks.
            this.compoundButton.setOnCheckedChangeListener(null);
        }
    }
}
