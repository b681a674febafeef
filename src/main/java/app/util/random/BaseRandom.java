/*
 * Gives subclasses randomInt, which returns 0 to bound - 1 from their random(); bound must be
 * positive.
 */
package app.util.random;

import java.util.Random;

public abstract class BaseRandom extends RandomSource {

    public abstract Random random();

    public final int randomInt(int bound) {
        return random().nextInt(bound);
    }
}
