package ad.bootstrap;

import android.app.Activity;

import kotlin.coroutines.Continuation;

/**
 * A load tied to an activity, in suspending style that returns through the continuation.
 */
public interface ActivityAdLoader {
	Object loadAd(
			Activity activity,
			Continuation continuation);
}
