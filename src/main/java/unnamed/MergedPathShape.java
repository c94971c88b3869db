/*
 * Combines the path shapes that precede it in a list of DependencyNode objects into a single Path.
 * absorbShapes has to run first: it takes those shapes out of the list and keeps them, and
 * connectChildren forwards to each of them. getPath rebuilds the result on every call according to
 * the item's mode, either appending every path or applying a Path.Op between the first kept shape
 * and all the others. The three Path fields are reused, so a Path returned by getPath is
 * overwritten by the next call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op, which every mode except MERGE uses, needs API level 19.
 */
@TargetApi(19)
public class MergedPathShape implements PathShape, ShapeAbsorber {
    private final Path firstPath;
    private final Path otherPath;
    private final Path resultPath;
    /**
     * Filled by absorbShapes walking backwards, so with [A, B, C, this] the list becomes [C, B, A]
     * and C counts as the first shape.
     */
    private final List<PathShape> shapes;
    private final ItemInfo info;
    private final String name;

    public MergedPathShape(ItemInfo item) {
        this.firstPath = new Path();
        this.otherPath = new Path();
        this.resultPath = new Path();
        this.shapes = new ArrayList<>();
        this.name = item.getName();
        this.info = item;
    }

    private void addAllPaths() {
        // MERGE only appends, so overlapping shapes stay as separate contours with no boolean
        // combination.
        for (int index = 0; index < this.shapes.size(); index++) {
            this.resultPath.addPath(this.shapes.get(index).getPath());
        }
    }

    // Combines the first shape's path with the union of all later shapes using the given operation.
    @TargetApi(19)
    private void applyOp(Path.Op operation) {
        this.otherPath.reset();
        this.firstPath.reset();
        for (int index = this.shapes.size() - 1; index >= 1; index--) {
            PathShape shape = this.shapes.get(index);
            if (shape instanceof ShapeGroup) {
                ShapeGroup group = (ShapeGroup) shape;
                List<PathShape> childShapes = group.getShapeChildren();
                for (int childIndex = childShapes.size() - 1; childIndex >= 0; childIndex--) {
                    Path transformed = childShapes.get(childIndex).getPath();
                    // Applies the group's matrix to the child's returned path in place before it
                    // is added.
                    transformed.transform(group.getTransformMatrix());
                    this.otherPath.addPath(transformed);
                }
            } else {
                this.otherPath.addPath(shape.getPath());
            }
        }
        // Requires at least one absorbed shape; with an empty list, get(0) throws.
        PathShape firstShape = this.shapes.get(0);
        if (firstShape instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup) firstShape;
            List<PathShape> childShapes = group.getShapeChildren();
            for (int childIndex = 0; childIndex < childShapes.size(); childIndex++) {
                Path transformed = childShapes.get(childIndex).getPath();
                transformed.transform(group.getTransformMatrix());
                this.firstPath.addPath(transformed);
            }
        } else {
            this.firstPath.set(firstShape.getPath());
        }
        // resultPath receives op(firstPath, otherPath); for REVERSE_DIFFERENCE that is otherPath
        // minus firstPath.
        this.resultPath.op(this.firstPath, this.otherPath, operation);
    }

    @Override
    public void connectChildren(List<DependencyNode> left, List<DependencyNode> right) {
        for (int index = 0; index < this.shapes.size(); index++) {
            this.shapes.get(index).connectChildren(left, right);
        }
    }

    @Override
    public Path getPath() {
        this.resultPath.reset();
        // A hidden item yields the just-reset, empty path.
        if (this.info.isHidden()) {
            return this.resultPath;
        }
        Path.Op operation = null;
        switch (this.info.getMode()) {
            case MERGE:
                addAllPaths();
                break;
            case ADD:
                operation = Path.Op.UNION;
                applyOp(operation);
                break;
            case SUBTRACT:
                operation = Path.Op.REVERSE_DIFFERENCE;
                applyOp(operation);
                break;
            case INTERSECT:
                operation = Path.Op.INTERSECT;
                applyOp(operation);
                break;
            case EXCLUDE_INTERSECTIONS:
                operation = Path.Op.XOR;
                applyOp(operation);
                break;
            default:
                break;
        }
        return this.resultPath;
    }

    // Takes over every path shape that precedes this one in the list.
    @Override
    public void absorbShapes(ListIterator<DependencyNode> iterator) {
        // Moves the cursor back past this node; if this node is not in the list, the loop reaches
        // the start and nothing is absorbed.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        while (iterator.hasPrevious()) {
            DependencyNode previousNode = iterator.previous();
            if (previousNode instanceof PathShape) {
                this.shapes.add((PathShape) previousNode);
                // remove() drops the node just returned by previous(); nodes that are not
                // PathShape stay in the list.
                iterator.remove();
            }
        }
    }
}
