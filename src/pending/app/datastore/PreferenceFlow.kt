package app.datastore

import k7.y0_2
import kotlin.jvm.internal.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlow(
    private val source: Flow<Any?>,
    private val mode: Int,
) : Flow<Any?> {
    /**
     * Known modes map through PreferenceMapper; any other mode hands collection to y0_2 with a
     * fresh s_2 holder.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            FieldDeviceId -> source.collect(PreferenceMapper(collector, FieldDeviceId))

            FieldToken -> source.collect(PreferenceMapper(collector, FieldToken))

            FieldUser -> source.collect(PreferenceMapper(collector, FieldUser))

            FieldIsVip -> source.collect(PreferenceMapper(collector, FieldIsVip))

            FieldNonNull -> source.collect(PreferenceMapper(collector, FieldNonNull))

            else -> {
                val lastValue = s_2()
                source.collect(y0_2(collector, lastValue, 1))
            }
        }
    }
}
