/*
 * Abstract JobNode base that passes its job straight to the JobNode constructor.
 */
package unnamed;

public abstract class BaseItemHolder<J extends Job> extends JobNode<J> {

  public BaseItemHolder(J job) {
    super(job);
  }
}
