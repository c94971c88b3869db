/*
 * Adds nothing to BaseConfig; the package-private constructor keeps creation within this package.
 */
package unnamed;

class DefaultFallback extends BaseConfig {
    DefaultFallback() {
    }
}
