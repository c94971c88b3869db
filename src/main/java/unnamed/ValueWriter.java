/*
 * Writes an object, an int or a long under a field descriptor. Each call returns a writer, so
 * calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
  ValueWriter write(FieldDescriptor fieldDescriptor, Object value) throws IOException;

  ValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

  ValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
