package unnamed;

/** Owner of an {@link EventStore}: schedules the store's next flush. */
public interface ReportHost {
    void scheduleFlush(int reason);
}
