/*
 * Dependency node that also supplies an Android graphics Path.
 */
package unnamed;

import android.graphics.Path;

interface PathShape extends DependencyNode {

	Path getPath();
}
