package ad.bootstrap

/** The Kotlin loaders' name for [LoadResult]. */
typealias AdResult = LoadResult
