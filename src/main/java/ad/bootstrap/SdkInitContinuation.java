/*
 * Continuation for AdSdkManager.prepareAds. On resume it stores the result, sets the top bit of
 * label and calls prepareAds again with itself as the continuation, so execution resumes through
 * that method.
 */
package ad.bootstrap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SdkInitContinuation extends ContinuationImpl {
	
	public Object result;
	
	public int label;
	
	public final AdSdkManager owner;
	
	public SdkInitContinuation(AdSdkManager owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return AdSdkManager.prepareAds(this.owner, null, this);
	}
}
