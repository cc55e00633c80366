package ad.bootstrap

/** What initPrivacyFlow makes of the start state and the privacy consent: NeedInit once the user agreed. */
sealed class InitSwitchState {
    object NeedInit : InitSwitchState()
    object Waiting : InitSwitchState()
}

/**
 * initState is ignored; only the consent flag picks the state.
 */
fun mapPrivacyState(initState: InitResult, privacyAgreed: Boolean): InitSwitchState =
    if (privacyAgreed) InitSwitchState.NeedInit else InitSwitchState.Waiting
