/*
 * Android countdown of five seconds that passes the remaining milliseconds to the stored tick
 * function every second, and runs the onFinish function once the time is up.
 */
package ad.splash;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer extends CountDownTimer {

    public final Function0 onFinish;

    public final Function1 onTick;

    public CountdownTimer(Function0 onFinish) {
        super(5L * 1000, 1_000);
        this.onTick = SplashCallbackLambda.tickLogger;
        this.onFinish = onFinish;
    }

    @Override
    public final void onFinish() {
        onFinish.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        onTick.invoke(millisUntilFinished);
    }
}
