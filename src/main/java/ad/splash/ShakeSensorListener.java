/*
 * Sensor listener that calls onShake the first time a reading's overall magnitude exceeds
 * accelThreshold while its x-y direction angle exceeds angleThreshold in absolute value.
 */
package ad.splash;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.jvm.functions.Function0;

public final class ShakeSensorListener implements SensorEventListener {
    public final int accelThreshold;
    public final int angleThreshold;
    public final Function0 onShake;

    public ShakeSensorListener(int accelThreshold, int angleThreshold, Function0 onShake) {
        this.accelThreshold = accelThreshold;
        this.angleThreshold = angleThreshold;
        this.onShake = onShake;
    }

    public boolean triggered = false;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;

        float x = values[0];
        float y = values[1];
        float z = values[2];
        double acceleration = Math.sqrt(x * x + y * y + z * z);

        // atan2 gives the angle of (x, y) in -180..180 degrees; for example x=0, y=12, z=0 gives
        // magnitude 12 and angle 90, which fires with thresholds 10 and 45.
        float angle = (float) Math.toDegrees(Math.atan2(y, x));

        if (acceleration > accelThreshold && Math.abs(angle) > angleThreshold) {
            // triggered is never reset, so each instance fires at most once.
            if (!triggered) {
                onShake.invoke();
                triggered = true;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 无需处理精度变化
    }
}
