package ad.bridge;

import com.qq.e.ads.nativ.NativeADMediaListener;

/**
 * What a GDT native ad's video tells the adapter, handed to bindMediaView.
 */
public interface RuleType extends NativeADMediaListener {
}
