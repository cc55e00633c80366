package ad.bootstrap;

/** Where the ad SDK's start is: idle, blocked by privacy, succeeded or failed. */
public interface InitResult {
}
