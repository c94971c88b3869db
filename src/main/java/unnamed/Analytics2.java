/*
 * Contract for logging text, receiving Item events, and transforming any Observable.
 */
package unnamed;
import io.reactivex.Observable;

public interface Analytics2 {

    public void log(String str);

    public void onEvent(Item item);

    public <T> Observable<T> compose(Observable<T> observable5);
}
