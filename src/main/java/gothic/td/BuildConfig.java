package gothic.td;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
