/*
 * Static helpers create a FileTreeWalk over a file. walk takes an explicit direction, while
 * walkBottomUp fixes it to BOTTOM_UP; both reject null arguments before constructing.
 */
package unnamed;

import java.io.File;

class FileTreeWalkKt extends FileTreeBase {

    public static final FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
        Intrinsics.checkNotNullParameter($this$walkBottomUp, "<this>");
        return walk($this$walkBottomUp, FileWalkDirection.BOTTOM_UP);
    }

    public static final FileTreeWalk walk(File $this$walk, FileWalkDirection
            direction) {
        Intrinsics.checkNotNullParameter($this$walk, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new FileTreeWalk($this$walk, direction);
    }
}
