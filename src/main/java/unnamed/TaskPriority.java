/*
 * Three priority levels; DEFAULT is declared first, so its ordinal is 0.
 */
package unnamed;

public enum TaskPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
