package unnamed;

/**
 * Whether a view can still scroll toward its top, its bottom, both, or neither.
 */
public enum ScrollState {
    CAN_SCROLL_TOP,
    CAN_SCROLL_BOTTOM,
    CAN_SCROLL_BOTH,
    CANT_SCROLL
}
