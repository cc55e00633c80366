package app.cache

import kotlin.properties.ReadWriteProperty

/** A stored setting that tells someone when its value changes. */
internal abstract class ObservableCacheProperty<T> : ReadWriteProperty<Any?, T>
