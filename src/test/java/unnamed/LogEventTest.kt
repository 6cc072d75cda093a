/*
 * Sets a SIM operator, an ANDROID_ID, a session and referrer ids, then logs an event with one
 * caller-added parameter. The test expects the launch line to show empty defaults and the event
 * line to carry every seeded value.
 */
package unnamed

import android.provider.Settings.Secure
import android.telephony.TelephonyManager
import com.boat.vpn.core.FacebookReferrerDecryption
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogEventTest
{
    @Test
    fun logEventSendsParams()
    {
        val context = AppContextProvider.context()
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimOperator("310")
        Secure.putString(context.contentResolver, Secure.ANDROID_ID, "a1")
        UserState.session = Session(Profile("u7"))
        ReferrerState.decryption = FacebookReferrerDecryption(4, 5, 6)
        AnalyticsReporter.logEvent("e") { it.putString("own", "x") }
        val (launch, event) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The launch line is logged before any state is seeded, so it shows zero ids, an empty
        // operator and a null user.
        assertTrue(Regex("BA0_FQwS=0, BA0_FwwS=0, .*DwwC=, ATAGKwwS=0, .*DAAFEQwG=null").containsMatchIn(launch))
        // Referrer ids 4, 5 and 6, operator 310, ANDROID_ID a1 and user u7 appear next to the
        // caller's own=x.
        assertEquals("e Bundle[{BA0_FQwS=4, BA0_FwwS=5, FDACGwET=1.0.1, own=x, BgYF=a1, DwwC=310, ATAGKwwS=6, BDAIKxYT=1, AwE_AgAE=35, DAAFEQwG=u7}]", event)
    }
}
