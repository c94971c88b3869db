/*
 * Drops an item when its key, taken with keySelector, compares equal under comparer to the key of
 * the item just before it. subscribeActual picks one of two subscribers by whether the downstream
 * observer is an ItemFilter. Both keep the previous key in lastKey and hasValue, filter pushed
 * items in matches and pulled items in poll, and ask upstream for one more item for each one they
 * drop.
 */
package unnamed;

public final class DistinctUntilChangedOperator<T, K> extends AbstractUpstreamOperator<T, T> {
    final Function<? super T, K> keySelector;
    final BiPredicateThrowing<? super K, ? super K> comparer;

    public DistinctUntilChangedOperator(Observable2<T> source, Function<? super T, K> keySelector, BiPredicateThrowing<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(Observer2<? super T> observer) {
        if (observer instanceof ItemFilter) {
            this.source.subscribe(new DistinctSubscriber<T, K>((ItemFilter<? super T>)observer, this.keySelector, this.comparer));
        } else {
            this.source.subscribe(new DistinctConditionalSubscriber<T,K>(observer, this.keySelector, this.comparer));
        }
    }

    /**
     * Subscriber used when the downstream is an ItemFilter; in fused mode it hands items to
     * downstream.matches, otherwise to downstream.onNext.
     */
    static final class DistinctSubscriber<T, K> extends FusionSubscriber<T, T> {

        final Function<? super T, K> keyMapper;

        final BiPredicateThrowing<? super K, ? super K> keyComparer;

        K lastKey;

        boolean hasValue;

        DistinctSubscriber(ItemFilter<? super T> actual, Function<? super T, K> keyMapper, BiPredicateThrowing<? super K, ? super K> keyComparer) {
            super(actual);
            this.keyMapper = keyMapper;
            this.keyComparer = keyComparer;
        }

        @Override
        public void onNext(T t) {
            // A dropped item never reached downstream, so one more item is requested upstream in
            // its place.
            if (!this.matches(t)) {
                upstream.request(1L);
            }
        }

        @Override
        public boolean matches(T t) {
            if (this.done) {
                return false;
            }
            // With fusion active the item goes straight to downstream.matches unfiltered; key
            // filtering for that path happens in poll.
            if (this.fusionMode != 0) {
                return this.downstream.matches(t);
            }

            K key;
            try {
                key = keyMapper.apply(t);

                if (hasValue) {
                    boolean equiv = keyComparer.test(lastKey, key);
                    // lastKey moves to every new key, even a dropped one, so each item is compared
                    // with its immediate predecessor: with an equality comparer, keys 1, 1, 2, 2,
                    // 1 pass the first 1, the first 2 and the last 1.
                    lastKey = key;
                    if (equiv) {
                        return false;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                failAndCancel(ex);
                // Returning true after failAndCancel keeps onNext from requesting another item
                // once the stream has failed.
                return true;
            }

            downstream.onNext(t);
            return true;
        }

        @Override
        public T poll() throws Throwable {
            // Loops until it finds an item to return or the queue is empty, which returns null;
            // exceptions from keyMapper or keyComparer propagate to the caller rather than being
            // caught as in matches.
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                K k = keyMapper.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = k;
                    return v;
                }

                if (!keyComparer.test(lastKey, k)) {
                    lastKey = k;
                    return v;
                }
                lastKey = k;

                // Each discarded item is replaced by one upstream request, except when fusionMode
                // is 1.
                if (fusionMode != 1) {
                    upstream.request(1L);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return negotiateFusion(mode);
        }
    }

    /**
     * Used for a plain Observer2 downstream, which it adapts by implementing ItemFilter itself; it
     * checks requestedFusion instead of fusionMode and always forwards through downstream.onNext.
     */
    static final class DistinctConditionalSubscriber<T, K> extends FuseableSubscriber<T, T> implements ItemFilter<T> {

        final Function<? super T, K> keyMapper;

        final BiPredicateThrowing<? super K, ? super K> keyComparer;

        K lastKey;

        boolean hasValue;

        DistinctConditionalSubscriber(Observer2<? super T> actual, Function<? super T, K> keyMapper, BiPredicateThrowing<? super K, ? super K> keyComparer) {
            super(actual);
            this.keyMapper = keyMapper;
            this.keyComparer = keyComparer;
        }

        @Override
        public void onNext(T t) {
            if (!this.matches(t)) {
                upstream.request(1L);
            }
        }

        @Override
        public boolean matches(T t) {
            if (this.done) {
                return false;
            }
            // Only when no fusion was requested does matches filter here; otherwise the item is
            // forwarded unchanged and poll does the filtering.
            if (this.requestedFusion == 0) {
                K key;
                try {
                    key = keyMapper.apply(t);

                    if (hasValue) {
                        boolean equiv = keyComparer.test(lastKey, key);
                        lastKey = key;
                        if (equiv) {
                            return false;
                        }
                    } else {
                        hasValue = true;
                        lastKey = key;
                    }
                } catch (Throwable ex) {
                    fail(ex);
                    // As above, returning true stops onNext from requesting more after fail.
                    return true;
                }
            }
            downstream.onNext(t);
            return true;
        }

        @Override
        public T poll() throws Throwable {
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                K k = keyMapper.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = k;
                    return v;
                }

                if (!keyComparer.test(lastKey, k)) {
                    lastKey = k;
                    return v;
                }
                lastKey = k;

                if (requestedFusion != 1) {
                    upstream.request(1L);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return requestFusion2(mode);
        }
    }
}
