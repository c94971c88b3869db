/*
 * Declares four constants, REPLACE, KEEP, APPEND and APPEND_OR_REPLACE, naming conflict policies.
 */
package unnamed;

public enum ConflictPolicy2 {

  REPLACE,
  KEEP,
  APPEND,
  APPEND_OR_REPLACE,
}
