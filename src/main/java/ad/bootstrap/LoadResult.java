package ad.bootstrap;

/** What an ad load gives: {@link SuccessResult} with the ad or {@link ErrorResult} with a code. */
public interface LoadResult {
}
