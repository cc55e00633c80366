/*
 * Fetches the top image of a feed bean, using the renderer's activity as context.
 */
package ad.feed

import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.repository.model.FeedBean

suspend fun NativeFeedRenderer.loadTopUrl(bean: FeedBean): Any? {
    return AdSdkManager.getAdManager().fetchBitmap(this.activity, bean.topUrl)
}
