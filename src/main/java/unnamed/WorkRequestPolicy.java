/*
 * Two choices: run the work as non-expedited, or drop it.
 */
package unnamed;

public enum WorkRequestPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
