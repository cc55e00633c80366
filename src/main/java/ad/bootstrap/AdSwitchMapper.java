/*
 * invoke builds a fresh instance for the given continuation, stores the ApiResult and the unboxed
 * flag, and runs invokeSuspend at once. The call therefore returns a SwitchResult built from
 * agreed and config directly, without suspending.
 */
package ad.bootstrap;

import net.jalvovia.ApiResult;

import kotlin.coroutines.Continuation;
import coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function3;
import lang.SwitchResult;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// combines the ad switch result with the privacy agreement flag
public final class AdSwitchMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	
	public ApiResult config;
	
	public boolean agreed;
	
	public AdSwitchMapper(int arity, Continuation completion) {
		super(arity, completion);
	}
	
	@Override
	public final Object invoke(Object config, Object agreed, Object continuation) {
		AdSwitchMapper mapper = new AdSwitchMapper(3, (Continuation) continuation);
		mapper.config = (ApiResult) config;
		// A null flag makes this unboxing throw NullPointerException.
		mapper.agreed = (Boolean) agreed;
		return mapper.invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineUtils.throwOnFailure(result);
		ApiResult config = this.config;
		Boolean agreed = this.agreed;
		return new SwitchResult(agreed, config);
	}
}
