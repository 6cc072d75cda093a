/*
 * Builds a Bundle of device, SIM, login, version and referrer fields for each analytics event,
 * lets a ParamsCallback add event-specific keys, then logs it through FirebaseAnalytics.
 * reportAppOpen reads the stored launch state, sets the session start time, and logs its event
 * through logEvent with SessionParams as the callback. launchState and the session fields live in
 * this singleton and keep their values across calls within the process.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import com.boat.vpn.core.FacebookReferrerDecryption
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsReporter
{
    private val firebaseAnalytics: FirebaseAnalytics

    init
    {
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextProvider.context())
    }

    // Starts at 1, so any event logged before reportAppOpen reports 1 as the launch state.
    private var launchState: Int = 1
    private var sessionStartTime: Long = 0

    fun reportAppOpen()
    {
        // The cast throws ClassCastException if the stored value is not an Int.
        launchState = ConfigStore.get(1, "SENXjfasl") as Int

        if (launchState == 1)
            // When the value read is 1, posts an update carrying 0 for the same key.
            EventDispatcher.post(ConfigUpdate(0, "SENXjfasl", null))

        // Time is taken on the session's first open only, so every open reports its start; keep
        // this check before the flag is set.
        if (!sessionStarted)
            sessionStartTime = System.currentTimeMillis()

        sessionStarted = true

        logEvent(
            name = "DhoPFw0F",
            callback = SessionParams(
                loggedIn = UserState.isLoggedIn(),
                startTime = sessionStartTime,
                launchState = launchState
            )
        )
    }

    // Once set, it stays true for the life of the process, so sessionStartTime is assigned only
    // once.
    private var sessionStarted = false
    private val appContext: Context = AppContextProvider.context()

    fun logEvent(name: String, callback: ParamsCallback)
    {
        val bundle = Bundle()

        val deviceId = Settings.Secure.getString(
            AppContextProvider.context().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        val operator =
            (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        // Operators of three characters or more keep their first three, e.g. "310260" gives
        // "310".
        val countryCode = if (operator.length >= 3) operator.substring(0, 3) else ""
        val loginId = if (UserState.isLoggedIn())
            // Falls back to the literal text "null" when logged out or when the session, profile
            // or id is absent.
            UserState.currentSession()?.profile?.id ?: "null"
        else "null"
        val appVersion = "1.0.1"
        val androidSdk = Build.VERSION.SDK_INT

        bundle.putString("BgYF", deviceId)
        bundle.putString("DwwC", countryCode)
        bundle.putString("FDACGwET", appVersion)
        bundle.putString("DAAFEQwG", loginId)
        bundle.putInt("AwE_AgAE", androidSdk)
        bundle.putInt("BDAIKxYT", launchState)
        // Each referrer field is 0 when no decryption result is held.
        bundle.putLong(
            "BA0_FQwS",
            ReferrerState.decryption?.adId ?: 0L
        )
        bundle.putLong(
            "BA0_FwwS",
            ReferrerState.decryption?.campaignId ?: 0L
        )
        bundle.putLong(
            "ATAGKwwS",
            ReferrerState.decryption?.campaignGroupId ?: 0L
        )

        // Runs after the common keys are set, so the callback can overwrite any of them by reusing
        // a key.
        callback.onParams(bundle)

        firebaseAnalytics.logEvent(name, bundle)
    }
}

fun interface ParamsCallback
{
    fun onParams(bundle: Bundle)
}

/**
 * Adds its three values under plain keys next to the common ones.
 */
class SessionParams(val loggedIn: Boolean, val startTime: Long, val launchState: Int) : ParamsCallback
{
    override fun onParams(bundle: Bundle)
    {
        bundle.putBoolean("loggedIn", loggedIn)
        bundle.putLong("startTime", startTime)
        bundle.putInt("launchState", launchState)
    }
}
