/*
 * Stream receiver with four callbacks: a subscription handle, each item, an error, and completion.
 */
package unnamed;

public interface Observer2<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
