/*
 * Abstract unit of work; subclasses supply its body through run.
 */
package unnamed;

public abstract class Action2
{
    public abstract void run();
}
