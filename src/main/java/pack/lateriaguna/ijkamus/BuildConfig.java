package pack.lateriaguna.ijkamus;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
