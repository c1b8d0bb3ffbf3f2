package unnamed;

/** A callback that AppConfig carries for its owner (type only: nothing calls it). */
public interface Callback {
}
