/*
 * Decides from a SwitchResult whether ad SDK init runs. invoke creates a copy with the same
 * context and config that carries the pair, runs its body at once, and returns Unit. The config is
 * checked against net.jalvovia.SuccessResult, not the ad.bootstrap class of that name. On success,
 * init runs unless privacy is not agreed and AdConfigCache reports compliance; in that case
 * initState becomes BlockedByPrivacyState.
 */
package ad.bootstrap;

import android.content.Context;

import app.config.AppConfig;
import app.ui.AdLog;
import kotlin.coroutines.Continuation;
import coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import lang.SwitchResult;
import kotlin.Unit;
import net.jalvovia.SuccessResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;

public final class InitSwitchHandler extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public Object pair;
	
	public final Context context;
	
	public final AppConfig config;
	
	public InitSwitchHandler(Context context, AppConfig config, Continuation completion) {
		super(2, completion);
		this.context = context;
		this.config = config;
	}
	
	@Override
	public final Continuation create(Object pair, Continuation completion) {
		InitSwitchHandler handler = new InitSwitchHandler(this.context, this.config, completion);
		handler.pair = pair;
		return handler;
	}
	
	@Override
	public final Object invoke(Object pair, Object continuation) {
		InitSwitchHandler handler = (InitSwitchHandler) this.create((SwitchResult) pair, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		handler.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineUtils.throwOnFailure(result);
		SwitchResult switchResult = (SwitchResult) this.pair;
		boolean agreed = (Boolean) switchResult.agreed;
		// A config that is not SuccessResult leaves the init state unchanged and starts nothing.
		if (switchResult.config instanceof SuccessResult) {
			AdLog.log("CJAdSdk.Init",
					"ad switch load success, privacy agreed " + agreed + " ");
			// Example: agreed false with isCompliant false still calls initSdk, while agreed false
			// with isCompliant true only publishes BlockedByPrivacyState.
			if (agreed) {
				AdSdkManager.initSdk(this.context, this.config);
			} else if (AdConfigCache.INSTANCE.isCompliant()) {
				AdSdkManager.initState.setValue(BlockedByPrivacyState.INSTANCE);
			} else {
				AdSdkManager.initSdk(this.context, this.config);
			}
		}
		
		return Unit.INSTANCE;
	}
}
