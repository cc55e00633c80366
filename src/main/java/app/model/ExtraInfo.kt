package app.model

/** Extra settings of the ad SDK that this app leaves empty. */
class ExtraInfo
