/*
 * Positions a barrier in a graph of linked anchors. apply links the barrier's single start anchor
 * to the matching edge of each counted referenced widget and to its own widget's start and end
 * anchors. Once the referenced anchors hold values, attachTo resolves the start from them, and
 * computeDimension copies that value into the widget's horizontal or vertical dimension by barrier
 * type. canResolve returns false, and resolve clears the resolver and resets the start for a new
 * pass. Barrier types 0 to 3 select the left, right, top and bottom edges.
 */
package unnamed;

class BarrierSolver extends WidgetRun {

    public BarrierSolver(ItemRemovedEvent widget) {
        super(widget);
    }

    /**
     * Links the barrier's start anchor to the matching anchors of the referenced widgets
     * and to the barrier widget's own run, depending on the type of the barrier.
     */
    @Override
    void apply() {
        // Only Barrier widgets are handled; any other widget leaves every anchor unlinked.
        if (!(this.widget instanceof Barrier)) {
            return;
        }
        // The start is marked resolved before it holds a number; the number itself is set later by
        // attachTo.
        this.start.resolved = true;
        Barrier barrier = (Barrier) this.widget;
        int orientation = barrier.getBarrierType();
        // When gone widgets are allowed, every referenced widget is linked regardless of its
        // visibility.
        boolean allSolved = barrier.allowsGoneWidgets();
        switch (orientation) {
            case 0: {
                this.start.type = Anchor.Type.LEFT;
                for (int i = 0; i < barrier.count; i++) {
                    ItemRemovedEvent constraintWidget = barrier.referenced[i];
                    // visibility 8: gone widgets only count when allowed
                    if (allSolved || constraintWidget.getVisibility() != 8) {
                        // Only start.targets is read later by attachTo; the reverse entry in the
                        // widget anchor's dependencies links the start back to that edge.
                        Anchor target = constraintWidget.horizontalRun.start;
                        target.dependencies.add(this.start);
                        this.start.targets.add(target);
                    }
                }
                // The barrier's own horizontal start and end are added to the start's
                // dependencies, with the start added to their targets, the reverse direction of
                // the loop above.
                connectAnchor(this.widget.horizontalRun.start);
                connectAnchor(this.widget.horizontalRun.end);
                break;
            }
            case 1: {
                this.start.type = Anchor.Type.RIGHT;
                for (int i = 0; i < barrier.count; i++) {
                    ItemRemovedEvent constraintWidget = barrier.referenced[i];
                    if (allSolved || constraintWidget.getVisibility() != 8) {
                        // Right barriers use each widget's horizontal end instead of its start.
                        Anchor target = constraintWidget.horizontalRun.end;
                        target.dependencies.add(this.start);
                        this.start.targets.add(target);
                    }
                }
                connectAnchor(this.widget.horizontalRun.start);
                connectAnchor(this.widget.horizontalRun.end);
                break;
            }
            case 2: {
                this.start.type = Anchor.Type.TOP;
                for (int i = 0; i < barrier.count; i++) {
                    ItemRemovedEvent constraintWidget = barrier.referenced[i];
                    if (allSolved || constraintWidget.getVisibility() != 8) {
                        // Top barriers use vertical starts and link the barrier's own vertical
                        // run.
                        Anchor target = constraintWidget.verticalRun.start;
                        target.dependencies.add(this.start);
                        this.start.targets.add(target);
                    }
                }
                connectAnchor(this.widget.verticalRun.start);
                connectAnchor(this.widget.verticalRun.end);
                break;
            }
            case 3: {
                this.start.type = Anchor.Type.BOTTOM;
                for (int i = 0; i < barrier.count; i++) {
                    ItemRemovedEvent constraintWidget = barrier.referenced[i];
                    if (allSolved || constraintWidget.getVisibility() != 8) {
                        // Bottom barriers use each widget's vertical end.
                        Anchor target = constraintWidget.verticalRun.end;
                        target.dependencies.add(this.start);
                        this.start.targets.add(target);
                    }
                }
                connectAnchor(this.widget.verticalRun.start);
                connectAnchor(this.widget.verticalRun.end);
                break;
            }
        }
    }


    @Override
    public void computeDimension() {
        if (!(this.widget instanceof Barrier)) {
            return;
        }
        int orientation = ((Barrier) this.widget).getBarrierType();
        // Types 0 and 1 are left and right, so the start value sets the horizontal dimension;
        // types 2 and 3 set the vertical one.
        if (orientation == 0
                || orientation == 1) {
            this.widget.setHorizontalDimension(this.start.value);
        } else {
            this.widget.setVerticalDimension(this.start.value);
        }
    }

    @Override
    boolean canResolve() {
        // Returning false keeps this run from resolving on its own; its start value is set in
        // attachTo.
        return false;
    }

    /**
     * Resolves the start to the smallest (left, top) or largest (right, bottom) target value
     * plus the barrier's margin.
     */
    @Override
    public void attachTo(Attachable buildSystem) {
        Barrier barrier = ((Barrier) this.widget);
        int orientation = barrier.getBarrierType();
        // min starts at -1 as a not-yet-set marker; with no targets, a left or top barrier
        // resolves to the margin minus 1 and a right or bottom one to the margin alone.
        int max = 0;
        int min = -1;
        for (Anchor dep : start.targets) {
            int depVal = dep.value;
            if (min == -1 || depVal < min) min = depVal;
            if (max < depVal) max = depVal;
        }
        // Example: targets at 10, 40 and 25 with margin 4 give 14 for a left or top barrier and 44
        // for a right or bottom one.
        if (orientation == 0
                || orientation == 2) {
            this.start.resolve(min + barrier.getMargin());
        } else {
            this.start.resolve(max + barrier.getMargin());
        }
    }


    /**
     * Makes opposite a dependency of the start and the start a target of opposite.
     */
    private void connectAnchor(Anchor opposite) {
        start.dependencies.add(opposite);
        opposite.targets.add(start);
    }

    @Override
    void resolve() {
        // Drops the resolver reference and resets the start anchor, clearing state left by an
        // earlier attachTo.
        resolver = null;
        this.start.reset();
    }
}
