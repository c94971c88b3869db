/*
 * Walks a file tree lazily, one entry per iterator step. Each iterator keeps a stack of nodes, one
 * per directory being walked. nextEntry asks the top node for its next file, pops nodes that
 * return null, and pushes a new directory node for each sub-directory it meets while the stack is
 * below maxDepth. The direction picks the node kind: top-down yields a directory before its
 * contents, and bottom-up yields it after its whole subtree. The optional onEnter, onLeave and
 * onFail callbacks can veto entering a directory, observe leaving it, or observe a listing
 * failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeWalk implements TypedIterable<File> {

    private final FileWalkDirection direction;

    /**
     * Asked before a directory is listed. Returning false skips it, so neither the directory nor
     * anything under it is yielded, and onLeave is not called. Null means every directory is
     * entered.
     */
    private final Function12<File, Boolean> onEnter;

    /**
     * Called after a directory's entries are exhausted, just before its node reports null.
     */
    private final Function12<File, Unit> onLeave;

    /**
     * Receives the directory and a FileSystemException when listFiles returns null; the walk then
     * continues with the rest of the tree.
     */
    private final TwoArgFunction<File, IOException, Unit> onFail;

    /**
     * Depth limit measured as stack size: a sub-directory found while the stack already holds
     * maxDepth nodes is yielded as an entry but not entered.
     */
    private final int maxDepth;

    private final File start;

    private FileTreeWalk(File file, FileWalkDirection direction, Function12<? super File, Boolean> function12, Function12<? super File, Unit> function122, TwoArgFunction<? super File, ? super IOException, Unit> twoArgFunction, int i) {
        this.start = file;
        this.direction = direction;
        this.onEnter = (Function12<File,Boolean>) function12;
        this.onLeave = (Function12<File,Unit>) function122;
        this.onFail = (TwoArgFunction<File,IOException,Unit>) twoArgFunction;
        this.maxDepth = i;
    }

    /**
     * Fills defaults from the mask: bit 2 replaces direction with TOP_DOWN, and bit 32 replaces
     * the depth with Integer.MAX_VALUE. The public constructor passes 32, so it keeps the given
     * direction and removes the depth limit.
     */
    FileTreeWalk(File file, FileWalkDirection direction, Function12 function12, Function12 function122, TwoArgFunction twoArgFunction, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(file, (i2 & 2) != 0 ? FileWalkDirection.TOP_DOWN : direction, function12, function122, twoArgFunction, (i2 & 32) != 0 ? Integer.MAX_VALUE : i);
    }

    public static final int access$getMaxDepth$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.maxDepth;
    }

    public static final Function12 access$getOnEnter$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onEnter;
    }

    public static final TwoArgFunction access$getOnFail$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onFail;
    }

    public static final FileWalkDirection access$getDirection$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.direction;
    }

    public static final File access$getStart$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.start;
    }

    public static final Function12 access$getOnLeave$p(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onLeave;
    }

    private final class FileTreeIterator extends AbstractIterator<File> {
        /**
         * Holds one node per directory currently being walked, innermost on top; its size is the
         * depth compared with maxDepth.
         */
        private final ArrayDeque<FileTreeWalk.WalkNode> stack = new ArrayDeque<>();

        /** Yields the children of a directory first and the directory itself last. */
        private final class BottomUpNode extends FileTreeWalk.DirectoryWalkNode {
            private File[] children;
            /**
             * Set when listFiles fails, so the listing is not retried on later calls and the
             * directory itself is still yielded.
             */
            private boolean listFailed;
            private int childIndex;
            private boolean rootVisited;

            public BottomUpNode(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override
            public File nextFile() {
                // Runs only on the first call: onEnter may veto the directory before it is listed.
                if (!this.listFailed && this.children == null) {
                    Function12 onEnter = FileTreeWalk.access$getOnEnter$p(FileTreeWalk.this);
                    boolean enterOk;
                    if (onEnter != null) {
                        enterOk = ((Boolean) onEnter.invoke(this.getRoot())).booleanValue();
                    } else {
                        enterOk = true;
                    }

                    if (!enterOk) {
                        return null;
                    }

                    this.children = this.getRoot().listFiles();
                    if (this.children == null) {
                        TwoArgFunction onFail = FileTreeWalk.access$getOnFail$p(FileTreeWalk.this);
                        if (onFail != null) {
                            onFail.invoke(this.getRoot(), new FileSystemException(this.getRoot(), null, "Cannot list files in a directory", 2, null));
                        }

                        this.listFailed = true;
                    }
                }

                // Children come first, one per call. Pushing a child directory is left to
                // nextEntry, so its subtree is finished before this node is asked again, and the
                // root is yielded only after everything beneath it.
                if (this.children != null && this.childIndex < this.children.length) {
                    return this.children[this.childIndex++];
                } else if (!this.rootVisited) {
                    this.rootVisited = true;
                    return this.getRoot();
                } else {
                    // Root already yielded, so report leaving and end this node.
                    Function12 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
                    if (onLeave != null) {
                        onLeave.invoke(this.getRoot());
                    }

                    return null;
                }
            }
        }

        /** Yields a directory itself first and its children afterwards. */
        private final class TopDownNode extends FileTreeWalk.DirectoryWalkNode {
            private File[] children;
            private int childIndex;
            private boolean rootVisited;

            public TopDownNode(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override
            public File nextFile() {
                // On the first call the directory is yielded before it is listed, unless onEnter
                // rejects it.
                if (!this.rootVisited) {
                    Function12 onEnter = FileTreeWalk.access$getOnEnter$p(FileTreeWalk.this);
                    boolean enterOk;
                    if (onEnter != null) {
                        enterOk = ((Boolean) onEnter.invoke(this.getRoot())).booleanValue();
                    } else {
                        enterOk = true;
                    }

                    if (!enterOk) {
                        return null;
                    } else {
                        this.rootVisited = true;
                        return this.getRoot();
                    }
                } else {
                    // All listed children have been handed out; signal leaving and end the node.
                    if (this.children != null && this.childIndex >= this.children.length) {
                        Function12 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
                        if (onLeave != null) {
                            onLeave.invoke(this.getRoot());
                        }

                        return null;
                    } else if (this.children == null) {
                        // Listing happens on the second call, after the root was yielded. If the
                        // listing fails or the directory is empty, onLeave fires at once and the
                        // node ends; onFail is called only for the failure.
                        this.children = this.getRoot().listFiles();
                        if (this.children == null) {
                            TwoArgFunction onFail = FileTreeWalk.access$getOnFail$p(FileTreeWalk.this);
                            if (onFail != null) {
                                onFail.invoke(this.getRoot(), new FileSystemException(this.getRoot(), null, "Cannot list files in a directory", 2, null));
                            }
                        }

                        File[] listed = this.children;
                        if (listed != null && listed.length != 0) {
                            return listed[this.childIndex++];
                        }

                        Function12 onLeave = FileTreeWalk.access$getOnLeave$p(FileTreeWalk.this);
                        if (onLeave != null) {
                            onLeave.invoke(this.getRoot());
                        }

                        return null;
                    } else {
                        return this.children[this.childIndex++];
                    }
                }
            }
        }

        /**
         * Used when the start path is a plain file, so the walk yields exactly that file once.
         */
        private final class SingleFileNode extends FileTreeWalk.WalkNode {
            private boolean visited;

            public SingleFileNode(File rootFile) {
                super(rootFile);
                Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            }

            @Override
            public File nextFile() {
                if (this.visited) {
                    return null;
                } else {
                    this.visited = true;
                    return this.getRoot();
                }
            }
        }

        /**
         * Picks the first node from the start path; a path that is neither a directory nor a file,
         * such as one that does not exist, gives an empty iteration.
         */
        public FileTreeIterator() {
            if (FileTreeWalk.access$getStart$p(FileTreeWalk.this).isDirectory()) {
                this.stack.push(this.createNode(FileTreeWalk.access$getStart$p(FileTreeWalk.this)));
            } else if (FileTreeWalk.access$getStart$p(FileTreeWalk.this).isFile()) {
                this.stack.push(new FileTreeWalk.FileTreeIterator.SingleFileNode(FileTreeWalk.access$getStart$p(FileTreeWalk.this)));
            } else {
                this.done();
            }

        }

        /**
         * Any direction other than TOP_DOWN or BOTTOM_UP throws ClientException.
         */
        private final FileTreeWalk.DirectoryWalkNode createNode(File file) {
            FileTreeWalk.DirectoryWalkNode node;
            switch (FileTreeWalk.access$getDirection$p(FileTreeWalk.this)) {
                case TOP_DOWN:
                    node = new FileTreeWalk.FileTreeIterator.TopDownNode(file);
                    break;
                case BOTTOM_UP:
                    node = new FileTreeWalk.FileTreeIterator.BottomUpNode(file);
                    break;
                default:
                    throw new ClientException();
            }

            return node;
        }

        /**
         * Returns null only when the stack is empty. Example: maxDepth 1, top-down, and a start
         * directory that lists file a, then directory b. The start is yielded first, then a, then
         * b. b is not pushed because the stack already holds one node, so its contents are never
         * visited.
         */
        private final File nextEntry() {
            while (true) {
                FileTreeWalk.WalkNode topNode = stack.peek();
                if (topNode == null) {
                    return null;
                }

                File nextFile = topNode.nextFile();
                if (nextFile == null) {
                    stack.pop();
                    continue;
                }

                // descend only into sub-directories, and only while below the depth limit
                if (Intrinsics.areEqual(nextFile, topNode.getRoot()) || !nextFile.isDirectory() || this.stack.size() >= FileTreeWalk.access$getMaxDepth$p(FileTreeWalk.this)) {
                    return nextFile;
                }

                this.stack.push(this.createNode(nextFile));
            }
        }

        /**
         * A null from nextEntry ends the iteration.
         */
        @Override
        protected void computeNext() {
            File nextFile = this.nextEntry();
            if (nextFile != null) {
                this.setNext(nextFile);
            } else {
                this.done();
            }

        }
    }

    /**
     * Base of every stack entry: nextFile returns the node's next file, or null once the node is
     * exhausted, so nextEntry pops it.
     */
    private abstract static class WalkNode {
        private final File root;

        public WalkNode(File root) {
            Intrinsics.checkNotNullParameter(root, "root");
            this.root = root;
        }

        public abstract File nextFile();

        public final File getRoot() {
            return this.root;
        }
    }

    private abstract static class DirectoryWalkNode extends WalkNode {
        public DirectoryWalkNode(File rootDir) {
            super(rootDir);
            Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        }
    }

    /**
     * Walks from start with no callbacks and no depth limit; both arguments must be non-null.
     */
    public FileTreeWalk(File start, FileWalkDirection direction) {
        this(start, direction, null, null, null, 0, 32, null);
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(direction, "direction");
    }

    /**
     * Each call returns a new iterator with its own stack, so walks do not share progress and each
     * one reads the file system afresh.
     */
    @Override
    public Iterator<File> iterator() {
        return new FileTreeIterator();
    }
}
