package unnamed;

/** Extra configuration that AppConfig carries (type only: nothing reads it). */
public interface Config {
}
