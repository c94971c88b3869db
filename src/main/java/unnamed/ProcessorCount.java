/*
 * Returns the number of processors the Java runtime reports as available.
 */
package unnamed;

final class ProcessorCount {
    static int count() {
        return Runtime.getRuntime().availableProcessors();
    }
}
