package unnamed;

/** Extra settings an AppConfig may carry (type only: the start sets none). */
public interface Config {
}
