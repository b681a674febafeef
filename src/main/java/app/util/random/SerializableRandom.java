package app.util.random;

import java.io.Serializable;

/**
 * 可序列化支持
 */
public final class SerializableRandom extends RandomSource implements Serializable {

}
