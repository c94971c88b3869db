/*
 * Drives a guideline inside a dependency graph of layout runs. apply wires the guideline's start
 * point to one edge of its parent's run. attachTo computes a ratio-based position once that point
 * is ready, and computeDimension copies the resolved value back onto the guideline. apply must run
 * before attachTo, because attachTo reads the first target that apply added.
 */
package unnamed;

class DependencyEdge extends LayoutRun {
  /**
   * The cast means only guideline widgets can back this run; both of the widget's own runs are
   * resolved before the orientation is kept in sequence.
   */
  public DependencyEdge(BaseNode widget) { // e.g. guideline
    super(widget);
    widget.horizontalRun.resolve();
    widget.verticalRun.resolve();
    this.sequence = ((GuidelineWidget) widget).getOrientation();
  }

  private void connect(DependencyPoint node) {
    this.start.dependents.add(node);
    node.targets.add(this.start);
  }

  @Override
  void apply() {
    GuidelineWidget guideline = (GuidelineWidget) this.widget;
    int relativeBegin = guideline.getRelativeBegin();
    int relativeEnd = guideline.getRelativeEnd();
    float ratio = guideline.getRatio();
    // orientation 1 anchors to the horizontal runs, any other value to the vertical runs
    if (guideline.getOrientation() == 1) {
      // A value of -1 marks an unset distance. A begin distance wins, then an end distance stored
      // as a negative offset, so relativeEnd 20 gives offset -20 from the parent's end. With
      // neither set, the point is flagged absolute and tied to the parent's end.
      if (relativeBegin != -1) {
        this.start.targets.add(widget.parent.horizontalRun.start);
        widget.parent.horizontalRun.start.dependents.add(this.start);
        this.start.offset = relativeBegin;
      } else if (relativeEnd != -1) {
        this.start.targets.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependents.add(this.start);
        this.start.offset = -relativeEnd;
      } else {
        this.start.absolute = true;
        this.start.targets.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependents.add(this.start);
      }
      // The widget's own run start and end become dependents of this start point, so they follow
      // the guideline.
      connect(widget.horizontalRun.start);
      connect(widget.horizontalRun.end);
    } else {
      if (relativeBegin != -1) {
        this.start.targets.add(widget.parent.verticalRun.start);
        widget.parent.verticalRun.start.dependents.add(this.start);
        this.start.offset = relativeBegin;
      } else if (relativeEnd != -1) {
        this.start.targets.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependents.add(this.start);
        this.start.offset = -relativeEnd;
      } else {
        this.start.absolute = true;
        this.start.targets.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependents.add(this.start);
      }
      connect(widget.verticalRun.start);
      connect(widget.verticalRun.end);
    }
  }

  @Override
  public void computeDimension() {
    GuidelineWidget guideline = (GuidelineWidget) this.widget;
    if (guideline.getOrientation() == 1) {
      guideline.setHorizontalPosition(start.value);
    } else {
      guideline.setVerticalPosition(start.value);
    }
  }

  @Override
  boolean canResolve() {
    return false;
  }

  @Override
  public void attachTo(Attachable parent) {
    if (!this.start.isReady) return;
    if (this.start.resolved) return;
    DependencyPoint startTarget = this.start.targets.get(0);
    GuidelineWidget guideline = (GuidelineWidget) this.widget;
    // Adding 0.5 before the int cast rounds to nearest for non-negative values: target 401 with
    // ratio 0.5 gives 200.5 + 0.5 = 201.
    int resolved = (int) (startTarget.value * guideline.getRatio() + 0.5f);
    this.start.resolveAt(resolved);
  }

  @Override
  void resolve() {
    this.start.resolve();
  }
}
