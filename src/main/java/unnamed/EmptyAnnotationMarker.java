/*
 * Provides one shared MarkerAnnotation instance, which prependMarker puts at index 0 of a new,
 * one-longer annotation array unless checkArgumentContains already finds MarkerAnnotation in the
 * array.
 */
package unnamed;

import java.lang.annotation.Annotation;

final class EmptyAnnotationMarker implements MarkerAnnotation {

    private static final MarkerAnnotation INSTANCE = new EmptyAnnotationMarker();

    static Annotation[] prependMarker(Annotation[] origin) {
        if (AnnotationUtils.checkArgumentContains(origin, MarkerAnnotation.class)) {
            return origin;
        }
        Annotation[] annotations = new Annotation[origin.length + 1];
        annotations[0] = INSTANCE;
        System.arraycopy(origin, 0, annotations, 1, origin.length);
        return annotations;
    }

    @Override public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    /**
     * Equals any MarkerAnnotation, and hashes to 0 as an annotation without members does.
     */
    @Override public boolean equals(Object o) {
        return o instanceof MarkerAnnotation;
    }

    @Override public int hashCode() {
        return 0;
    }

    @Override public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
