/*
 * Ad callback that ignores every ad it receives.
 */
package adlist

import ad.bootstrap.Ad

object NoOpAdCallback : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
        // 空实现
    }
}
