package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class PreferenceFlow(
    private val source: Flow<Any?>,
    private val mode: Int,
) : Flow<Any?> {
    /**
     * Known modes map through PreferenceMapper; any other mode passes on each value that differs
     * from the one before it.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            FieldDeviceId -> source.collect(PreferenceMapper(collector, FieldDeviceId))

            FieldToken -> source.collect(PreferenceMapper(collector, FieldToken))

            FieldUser -> source.collect(PreferenceMapper(collector, FieldUser))

            FieldIsVip -> source.collect(PreferenceMapper(collector, FieldIsVip))

            FieldNonNull -> source.collect(PreferenceMapper(collector, FieldNonNull))

            else -> {
                source.distinctUntilChanged().collect(collector)
            }
        }
    }
}
