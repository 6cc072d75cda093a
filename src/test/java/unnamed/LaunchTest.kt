/*
 * Calls reportAppOpen directly and reads the lines the analytics stub writes to logcat.
 */
package unnamed

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchTest
{
    @Test
    fun launchLogsAppOpen()
    {
        AnalyticsReporter.reportAppOpen()
        val (first, second) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The first line must carry a positive startTime and launchState=1; the second must have
        // the same name and startTime prefix, with launchState=0.
        val start = Regex("DhoPFw0F Bundle\\[\\{startTime=[1-9]\\d*,").find(first)!!.value
        assertTrue("launchState=1" in first && second.startsWith(start) && "launchState=0" in second)
    }
}
