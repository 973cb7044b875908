package sellavia.test;

/**
 * Holds no members and cannot be subclassed.
 */
public final class AppConstants {
}
