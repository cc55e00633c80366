package app.datastore

/** The stable id of this device. */
interface DeviceIdRepository {
    /**
     * Creates the id on the first call; later calls return the same one.
     */
    suspend fun getOrCreateDeviceId(): String
}
