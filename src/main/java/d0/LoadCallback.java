package d0;

import k.LoadResult;

/** Told when a load has finished. */
public interface LoadCallback {
    void onLoaded(LoadResult result);
}
