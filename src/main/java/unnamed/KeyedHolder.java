/*
 * RunDependency subclass that adds nothing and only forwards the WidgetRun to super.
 */
package unnamed;

class KeyedHolder extends RunDependency {
    public KeyedHolder(WidgetRun run) {
        super(run);
    }
}
