/*
 * Subclass of Config that adds no members of its own.
 */
package unnamed;

class BaseConfig extends Config {
}
