/*
 * Decides whether a span of text reads right to left, through CharFilter constants that combine an
 * optional classifier with a fallback. accept() checks its arguments, asks the classifier, and
 * uses the fallback when there is no classifier or the classifier reports unknown. Classifiers map
 * Character.getDirectionality values to 0 for right to left, 1 for left to right and 2 for
 * unknown, through classify or classifyExtended.
 */
package unnamed;

import java.util.Locale;

public final class TextDirectionRules {
    /**
     * With no classifier, LTR answers false and RTL true for any valid span, whatever its text.
     */
    public static final CharFilter LTR = new ConstantDirectionality(null, false);
    public static final CharFilter RTL = new ConstantDirectionality(null, true);
    /**
     * The first strong character decides; text with none falls back to false or true respectively.
     */
    public static final CharFilter FIRST_STRONG_LTR = new ConstantDirectionality(FirstStrongDirectionality.INSTANCE, false);
    public static final CharFilter FIRST_STRONG_RTL = new ConstantDirectionality(FirstStrongDirectionality.INSTANCE, true);
    /**
     * Any right-to-left character makes this true; otherwise any left-to-right one makes it false,
     * and text with neither falls back to false.
     */
    public static final CharFilter ANY_STRONG_LTR = new ConstantDirectionality(AnyStrongDirectionality.INSTANCE, false);
    public static final CharFilter LOCALE = LocaleDirectionality.INSTANCE;

    private static class LocaleDirectionality extends AbstractDirectionality {
        static final LocaleDirectionality INSTANCE = new LocaleDirectionality();

        LocaleDirectionality() {
            super(null);
        }

        @Override
        protected boolean defaultValue() {
            // Read on every call, so a change of default locale affects the next accept().
            return LocaleDirection.getLayoutDirection(Locale.getDefault()) == 1;
        }
    }

    private static class AnyStrongDirectionality implements DirectionalityClassifier {
        static final AnyStrongDirectionality INSTANCE = new AnyStrongDirectionality(true);
        private final boolean rtl;

        private AnyStrongDirectionality(boolean rtl) {
            this.rtl = rtl;
        }

        public int classify(CharSequence text, int start, int n) {
            boolean triggered = false;
            int count = n + start;
            int i = start;
            while (i < count) {
                int dir = TextDirectionRules.classify(Character.getDirectionality(text.charAt(i)));
                switch (dir) {
                    case 0:
                        if (this.rtl) {
                            return 0;
                        }
                        triggered = true;
                        break;
                    case 1:
                        if (!this.rtl) {
                            return 1;
                        }
                        triggered = true;
                        break;
                }
                ++i;
            }
            // Reached only when no character caused an early return, so any strong characters seen
            // ran opposite to rtl.
            if (triggered) {
                return this.rtl ? 1 : 0;
            }
            return 2;
        }
    }

    private static class FirstStrongDirectionality implements DirectionalityClassifier {
        static final FirstStrongDirectionality INSTANCE = new FirstStrongDirectionality();

        FirstStrongDirectionality() {
        }

        public int classify(CharSequence text, int start, int n) {
            int result = 2;
            int count = n + start;
            int i = start;
            // Stops at the first character that is not unknown; for "  abc" the spaces give 2 and
            // 'a' gives 1, left to right.
            while (i < count && result == 2) {
                result = TextDirectionRules.classifyExtended(Character.getDirectionality(text.charAt(i)));
                ++i;
            }
            return result;
        }
    }

    // accept() reports true for right-to-left text
    private interface DirectionalityClassifier {
        public static final int DIR_RTL = 0;
        public static final int DIR_LTR = 1;
        public static final int DIR_UNKNOWN = 2;

        /**
         * Returns one of the three codes above for count characters beginning at start.
         */
        int classify(CharSequence text, int start, int count);
    }

    private static class ConstantDirectionality extends AbstractDirectionality {
        private final boolean rtl;

        ConstantDirectionality(DirectionalityClassifier algorithm, boolean rtl) {
            super(algorithm);
            this.rtl = rtl;
        }

        protected boolean defaultValue() {
            return this.rtl;
        }
    }

    private abstract static class AbstractDirectionality implements CharFilter {
        private final DirectionalityClassifier algorithm;

        AbstractDirectionality(DirectionalityClassifier algorithm) {
            this.algorithm = algorithm;
        }

        public boolean accept(CharSequence cs, int start, int len) {
            // The span must lie inside cs: for length 5, start 3 and len 3, 5 - 3 < 3 throws. The
            // check runs even for rules without a classifier.
            if (cs == null || start < 0 || len < 0 || cs.length() - len < start) {
                throw new IllegalArgumentException();
            } else if (this.algorithm == null) {
                return defaultValue();
            } else {
                return resolveDirection(cs, start, len);
            }
        }

        private boolean resolveDirection(CharSequence cs, int start, int len) {
            // 0 means right to left, so true; 1 gives false; 2 or anything else uses the fallback.
            switch (this.algorithm.classify(cs, start, len)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return defaultValue();
            }
        }

        protected abstract boolean defaultValue();
    }

    /**
     * Like classify, but also counts the embedding and override marks 14 to 17 as strong: 14 and
     * 15 left to right, 16 and 17 right to left.
     */
    static int classifyExtended(int directionality) {
        switch (directionality) {
            case 0:
                return DirectionalityClassifier.DIR_LTR;
            case 1:
            case 2:
                return DirectionalityClassifier.DIR_RTL;
            default:
                switch (directionality) {
                    case 14:
                    case 15:
                        return DirectionalityClassifier.DIR_LTR;
                    case 16:
                    case 17:
                        return DirectionalityClassifier.DIR_RTL;
                    default:
                        return DirectionalityClassifier.DIR_UNKNOWN;
                }
        }
    }

    /**
     * 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT; 1 and 2 are the right-to-left and Arabic
     * right-to-left values; every other value, including numbers and spaces, is unknown.
     */
    static int classify(int directionality) {
        switch (directionality) {
            case 0:
                return DirectionalityClassifier.DIR_LTR;
            case 1:
            case 2:
                return DirectionalityClassifier.DIR_RTL;
            default:
                return DirectionalityClassifier.DIR_UNKNOWN;
        }
    }
}
