/*
 * Receives log text through a single string-taking method.
 */
package unnamed;

public interface LogSink {
  void write(String text);
}
