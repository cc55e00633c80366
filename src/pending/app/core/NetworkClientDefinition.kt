/*
 * Resolves an OkHttpClient and a Context from the scope it receives, fills a builder from e.e_2
 * with them, and passes the builder's fields into e.h_2 to produce the result.
 */
package app.core

import android.content.Context
import okhttp3.OkHttpClient

class NetworkClientDefinition(index: Int) : (y8.a_2, v8.a_2) -> Any? {
    override operator fun invoke(scope: y8.a_2, params: v8.a_2): Any? {
        val client = scope.a<OkHttpClient>(null, OkHttpClient::class, null)
        val builder = e.e_2(scope.a<Context>(null, Context::class, null))
        // lazyOf wraps the client already resolved above, so reading it later does no further
        // lookup.
        builder.c = lazyOf(client)
        val arrayList = ArrayList<Any>()
        val arrayList2 = ArrayList<Any>()
        val arrayList3 = ArrayList<Any>()
        val arrayList4 = ArrayList<Any>()
        val arrayList5 = ArrayList<Any>()
        // Only the fifth list gets entries, two of them; the other four stay empty.
        arrayList5.add(f.j())
        arrayList5.add(f.n_2())
        // Each list goes through CommonUtils.unmodifiableCopy before e.b combines the five in this
        // order.
        builder.d = e.b(
            com.bumptech.glide.CommonUtils.unmodifiableCopy(arrayList),
            com.bumptech.glide.CommonUtils.unmodifiableCopy(arrayList2),
            com.bumptech.glide.CommonUtils.unmodifiableCopy(arrayList3),
            com.bumptech.glide.CommonUtils.unmodifiableCopy(arrayList4),
            com.bumptech.glide.CommonUtils.unmodifiableCopy(arrayList5),
        )
        // Options are copied twice with changed values
        builder.e = r.d_2.a(r.d_2.a(builder.e, 0, 27), 10, 23)
        // The fields are read back after every assignment above, so e.h_2 receives the updated
        // options and lists.
        val callFactory = builder.c
        val registry = builder.d
        return e.h_2(
            builder.a,
            builder.b_3,
            lazy(e.c(builder, 0)),
            lazy(e.c(builder, 1)),
            callFactory ?: lazy(e.d_2.a),
            registry ?: e.b(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            builder.e,
        )
    }

    companion object {
        val instance = NetworkClientDefinition(2)
    }
}
