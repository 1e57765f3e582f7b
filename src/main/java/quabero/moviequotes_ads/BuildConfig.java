package quabero.moviequotes_ads;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
