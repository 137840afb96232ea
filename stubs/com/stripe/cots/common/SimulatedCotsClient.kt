// Stand-in for the payment SDK's simulated client (not served by any registry here): the user's answer in the
// simulator, null until they proceed (true) or cancel (false).
package com.stripe.cots.common

import kotlinx.coroutines.flow.MutableStateFlow

object SimulatedCotsClient {
    val shouldProceed = MutableStateFlow<Boolean?>(null)
}
