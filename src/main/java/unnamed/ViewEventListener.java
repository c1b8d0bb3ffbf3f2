package unnamed;

/**
 * Receives tap, double-tap, fling and scroll gestures at view coordinates, with distance and
 * direction for moving gestures.
 */
public interface ViewEventListener {
    void onDoubleTap(int x, int y);
    void onFling(int x, int y, float distance, boolean isScrollUp);
    void onScroll(int x, int y, float distance, boolean isScrollUp);
    void onTap(int x, int y);
}
