package policy;

/** Hands out the policy for a count and whether samples are wanted. */
public interface PolicyProvider {
    Policy getPolicy(int num, boolean samples);
}
