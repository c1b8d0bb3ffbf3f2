package unnamed;

/** A callback an AppConfig may carry (type only: the start sets none). */
public interface Callback {
}
