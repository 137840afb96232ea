package J0;

/** Settings valid until expiresAt, with the upload rate and back-off. */
public class RetryPolicy {
    public final long expiresAt;
    public final BackoffStrategy backoff;
    public final RetryConfig config;
    public final double ratePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public RetryPolicy(long expiresAt, BackoffStrategy backoff, RetryConfig config, double ratePerMinute,
            double backoffBase, int backoffStepSeconds) {
        this.expiresAt = expiresAt;
        this.backoff = backoff;
        this.config = config;
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
