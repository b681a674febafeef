/*
 * Two distinct shared instances, told apart by identity alone.
 */
package http;

public final class SentinelPair {
  public static final SentinelPair first = new SentinelPair();
  
  public static final SentinelPair second = new SentinelPair();
}
