/*
 * Builds one of two objects depending on kind. With 0, a strong and a weak object, chosen from
 * options read off the context, are passed to l.d_2. Any other value returns a disk cache that is
 * built once, stored in r.e_2.b and reused on later calls.
 */
package app.provider

import ad.splash.o_2
import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import l.i
import l.j
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * 通用工厂，类型由构造参数区分: 0=内存缓存, 其他=磁盘缓存
 */
class CacheFactory(private val holder: AppContextHolder, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val context = holder.context
            val options = l.b(context)
            // options.c_3 picks which factory builds weakCache. The same weakCache goes to the
            // strong-cache builder and to l.d_2.
            val weakCache: j = if (options.c_3) l.h_2() else l.a_2()
            var maxSize = 0
            val strongCache: i = if (options.b) {
                val percent = options.a
                if (percent > 0.0) {
                    val bitmapConfig: Bitmap.Config = r.c.a
                    var memoryClass = 256
                    try {
                        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        // Apps that declare a large heap use largeMemoryClass. If the lookup
                        // throws, memoryClass keeps its 256.
                        memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass
                        else manager.memoryClass
                    } catch (e: Exception) {
                    }
                    val mb = 1024.0
                    // maxSize is that share of the memory class in bytes: percent 0.25 with
                    // memoryClass 256 gives 0.25*256*1024*1024 = 67108864. Double.toInt saturates,
                    // so results past Int.MAX_VALUE become 2147483647 instead of wrapping.
                    maxSize = (percent * memoryClass * mb * mb).toInt()
                }
                // A size of zero, as when percent is not above 0, falls back to o_2 instead of
                // l.f_2.
                if (maxSize > 0) l.f_2(maxSize, weakCache) else o_2(weakCache)
            } else {
                o_2(weakCache)
            }
            l.d_2(strongCache, weakCache)
        }
        else -> {
            val context = holder.context
            // The lock on r.e_2 is held across the null check and the store. This keeps concurrent
            // invokes from each building a disk cache, and later calls return the stored one.
            synchronized(r.e_2) {
                var diskCache = r.e_2.b
                if (diskCache == null) {
                    val builder = g.a_2()
                    builder.b = FileSystem.SYSTEM
                    builder.c = 0.02
                    builder.d = 10485760L
                    builder.e = 262144000L
                    builder.f = Dispatchers.IO
                    val file = w6.b.E(r.c.b(context))
                    builder.a = file.toOkioPath()
                    diskCache = builder.a()
                    r.e_2.b = diskCache
                }
                diskCache
            }
        }
    }
}
