package valrifen.toddlerpolicecartoy.forkids.pro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
