/*
 * Holds two shared sources built at class load: a SerializableRandom, and sDefault, which is
 * ThreadLocalRandomSource whenever sdkInt is null or at least 34.
 */
package app.util.random;

import app.platform.SdkVersion;
import util.random.impl.ThreadLocalRandomSource;

public abstract class RandomSource {
    public static final BaseRandom sDefault;
    public static final SerializableRandom sSerializable;

    static {
        sSerializable = new SerializableRandom();
        // a known SDK version below 34 uses the fallback implementation
        sDefault = SdkVersion.sdkInt != null && SdkVersion.sdkInt < 34 ? new PooledRandomSource() : new ThreadLocalRandomSource();
    }

}
