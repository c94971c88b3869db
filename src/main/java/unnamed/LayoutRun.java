/*
 * Base for one axis of a widget's constraint layout: it holds the widget, a size node
 * (resolutionNode) and start and end position nodes, and subclasses supply computeDimension,
 * resolve, apply and canResolve. Nodes are linked with addDependency or addSingleDependency, so a
 * node lists what it waits on and each target lists the nodes it feeds. Once both anchor targets
 * have positions, resolveAlignment settles a match-constraint size through applyDimension and then
 * places start and end.
 */
package unnamed;

public abstract class LayoutRun implements Attachable {
    // How the size is derived: 0 from the available space, 1 wrapped size limited by the available space,
    // 2 share of the parent's size, 3 from the other axis by the aspect ratio
    public int sizeMode;
    RunCluster group;
    BaseNode widget;
    protected BaseNode.SizeBehaviour dimensionBehaviour;
    /**
     * Holds the run's size; its value is read only after its resolved flag is set.
     */
    ResolutionNode resolutionNode;
    public int sequence;
    boolean resolved;
    public ResolvableNode start;
    public ResolvableNode end;
    protected Alignment alignment;

    public LayoutRun(BaseNode baseNode) {
        this.resolutionNode = new ResolutionNode(this);
        this.sequence = 0;
        this.resolved = false;
        this.start = new ResolvableNode(this);
        this.end = new ResolvableNode(this);
        this.alignment = Alignment.NONE;
        this.widget = baseNode;
    }

    protected void onUpdate(Attachable dependency) {
    }

    abstract void apply();

    enum Alignment {
        NONE, START, END, CENTER
    }

    public boolean isResolved() {
        return resolved;
    }

    abstract void computeDimension();

    abstract void resolve();

    protected void onChanged(Attachable dependency) {
    }

    @Override
    public void attachTo(Attachable parent) {

    }

    /**
     * Orientation 0 is horizontal and any other value vertical; it selects the bias, the min and
     * max bounds, and which runs the percent and ratio modes read.
     */
    protected void resolveAlignment(Attachable dependency, Anchor startAnchor, Anchor endAnchor,
                          int orientation) {
        ResolvableNode startTarget = getTargetNode(startAnchor);
        ResolvableNode endTarget = getTargetNode(endAnchor);

        // Does nothing until both target positions are known.
        if (!startTarget.resolved || !endTarget.resolved) {
            return;
        }

        int startPosition = startTarget.value + startAnchor.getFinalMargin();
        int endPosition = endTarget.value - endAnchor.getFinalMargin();
        // Space between the anchors after margins: targets at 0 and 200 with margins of 10 give 10
        // to 190, a distance of 180.
        int distance = endPosition - startPosition;

        if (!resolutionNode.resolved && dimensionBehaviour == BaseNode.SizeBehaviour.MATCH_CONSTRAINT) {
            applyDimension(orientation, distance);
        }

        if (!resolutionNode.resolved) return;

        // A size that exactly fills the space needs no bias.
        if (resolutionNode.value == distance) {
            start.resolve(startPosition);
            end.resolve(startPosition + resolutionNode.value);
            return;
        }

        float bias = orientation == 0 ? widget.getHorizontalBias() : widget.getVerticalBias();
        // When both anchors point to the same node, the widget is centred on it and the margins
        // are dropped.
        if (startTarget == endTarget) {
            bias = 0.5f;
            startPosition = startTarget.value;
            endPosition = endTarget.value;
        }

        // Spare space is shared by bias: from 0 to 100 with size 40 and bias 0.3, 60 remains, so
        // start = (int)(0 + 0.5 + 18) = 18 and end = 58; the 0.5 rounds to nearest.
        int remainingSpace = endPosition - startPosition - resolutionNode.value;
        start.resolve((int) (startPosition + 0.5f + remainingSpace * bias));
        end.resolve(start.value + resolutionNode.value);
    }

    public long getResolvedSize() {
        if (resolutionNode.resolved) {
            return resolutionNode.value;
        }
        return 0L;
    }

    /**
     * Picks the size by sizeMode. Modes 2 and 3 resolve nothing until the run they read has a
     * size, and other mode values leave the size unresolved.
     */
    private void applyDimension(int orientation, int availableSpace) {
        switch(this.sizeMode) {
            case 0:
                resolutionNode.resolve(clampSize(availableSpace, orientation));
                break;
            case 1:
                // Mode 1 clamps the wrapped size, then caps it by the space: a wrapped size of 120
                // in 100 of space gives 100.
                int clampedSize = clampSize(resolutionNode.dimension, orientation);
                int finalSize = Math.min(clampedSize, availableSpace);
                resolutionNode.resolve(finalSize);
                break;
            case 2:
                BaseNode uiComponent = widget.getParentNode();
                if (uiComponent != null) {
                    LayoutRun run;
                    if (orientation == 0) {
                        run = uiComponent.horizontalRun;
                    } else {
                        run = uiComponent.verticalRun;
                    }

                    if (run.resolutionNode.resolved) {
                        float percent;
                        if (orientation == 0) {
                            percent = widget.percentWidth;
                        } else {
                            percent = widget.percentHeight;
                        }
                        // Share of the parent, rounded to nearest: a parent of 300 with percent
                        // 0.5 gives 150, which is then clamped.
                        int dimension = (int) (run.resolutionNode.value * percent + 0.5f);
                        resolutionNode.resolve(clampSize(dimension, orientation));
                    }
                }
                break;
            case 3:
                LayoutRun depRun = widget.horizontalRun;
                boolean hasHorizontalMatch = depRun.dimensionBehaviour == BaseNode.SizeBehaviour.MATCH_CONSTRAINT &&
                        depRun.sizeMode == 3;
                depRun = widget.verticalRun;
                boolean hasVerticalMatch = depRun.dimensionBehaviour == BaseNode.SizeBehaviour.MATCH_CONSTRAINT &&
                        depRun.sizeMode == 3;

                // When both axes are sized by ratio, neither can supply the other, so nothing
                // resolves here.
                if (hasHorizontalMatch && hasVerticalMatch) {
                    break;
                }

                if (orientation == 0) {
                    depRun = widget.verticalRun;
                } else {
                    depRun = widget.horizontalRun;
                }

                if (depRun.resolutionNode.resolved) {
                    float aspectRatio = widget.getAspectRatio();
                    int size;

                    // With a ratio of 2, a height of 50 gives a width of 100, and a width of 100
                    // gives a height of 50, both rounded.
                    if (orientation == 1) {
                        size = (int) (depRun.resolutionNode.value / aspectRatio + 0.5f);
                    } else {
                        size = (int) (aspectRatio * depRun.resolutionNode.value + 0.5f);
                    }
                    resolutionNode.resolve(size);
                }
                break;
        }
    }

    /**
     * The node waits on target and on this run's size; target and sizeResolution list the node so
     * they can notify it, and offset becomes the node's margin.
     */
    protected final void addDependency(ResolvableNode node, ResolvableNode target, int offset, ResolutionNode sizeResolution) {
        node.dependencies.add(target);
        node.dependencies.add(resolutionNode);
        node.margin = offset;
        node.resolutionNode = sizeResolution;
        target.targets.add(node);
        sizeResolution.targets.add(node);
    }

    /**
     * Like addDependency, but the node waits only on target and keeps offset in its offset field.
     */
    protected final void addSingleDependency(ResolvableNode node, ResolvableNode target, int offset) {
        node.dependencies.add(target);
        node.offset = offset;
        target.targets.add(node);
    }

    /**
     * LEFT and RIGHT map to the target widget's horizontal start and end, TOP and BOTTOM to its
     * vertical ones, and BASELINE to the vertical baseline; no target gives null.
     */
    protected final ResolvableNode getTargetNode(Anchor anchor) {
        ResolvableNode targetNode = null;
        Anchor target = anchor.target;

        if (target == null) {
            return null;
        }

        BaseNode uiComponent = target.owner;
        LayoutRun targetRun = null;

        switch (target.type) {
            case LEFT:
                targetRun = uiComponent.horizontalRun;
                targetNode = targetRun.start;
                return targetNode;
            case RIGHT:
                targetRun = uiComponent.horizontalRun;
                targetNode = targetRun.end;
                return targetNode;
            case TOP:
                targetRun = uiComponent.verticalRun;
                targetNode = targetRun.start;
                return targetNode;
            case BOTTOM:
                targetRun = uiComponent.verticalRun;
                targetNode = targetRun.end;
                return targetNode;
            case BASELINE:
                return uiComponent.verticalRun.baseline;
        }

        return targetNode;
    }

    /**
     * The run is chosen by orientation, not by side: LEFT or TOP give its start, RIGHT or BOTTOM
     * its end, and other types null.
     */
    protected final ResolvableNode getTargetRun(Anchor anchor, int orientation) {
        ResolvableNode targetNode = null;
        Anchor target = anchor.target;

        if (target == null) {
            return null;
        }
        BaseNode uiComponent = target.owner;
        LayoutRun targetRun = null;
        if (orientation == 0) {
            targetRun = uiComponent.horizontalRun;
        } else {
            targetRun = uiComponent.verticalRun;
        }

        switch (target.type) {
            case LEFT:
            case TOP:
                targetNode = targetRun.start;
                break;
            case RIGHT:
            case BOTTOM:
                targetNode = targetRun.end;
                break;
        }

        return targetNode;
    }

    abstract boolean canResolve();

    /**
     * Raises the size to the axis minimum, or, when a positive maximum is set, caps it at that
     * maximum instead; with min 10 and max 0, a size of 4 gives 10.
     */
    protected final int clampSize(int size, int orientation) {
        int newSize = size;
        int maxSize;

        if (orientation == 0) {
            maxSize = widget.maxWidth;
            newSize = Math.max(widget.minWidth, size);
            if (maxSize > 0) {
                newSize = Math.min(maxSize, size);
            }

            if (newSize != size) {
                return newSize;
            }
        } else {
            maxSize = widget.maxHeight;
            newSize = Math.max(widget.minHeight, size);
            if (maxSize > 0) {
                newSize = Math.min(maxSize, size);
            }
            if (newSize != size) {
                return newSize;
            }
        }
        return size;
    }
}
