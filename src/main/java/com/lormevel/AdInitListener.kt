/*
 * Receives the Mobile Ads initialization callback passed in MainActivity and ignores the reported
 * status.
 */
package com.lormevel

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
}
