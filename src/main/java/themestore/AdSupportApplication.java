package themestore;

/** Marks an application that can show rewarded ads to unlock prime themes. */
public interface AdSupportApplication {
}
