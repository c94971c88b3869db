/*
 * Makes each reflective object passed to new__3 accessible via setAccessible(true).
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

final class p04
  extends bf4
{
  @Override
  public void new__3(AccessibleObject ao)
  {
    ao.setAccessible(true);
  }
}
