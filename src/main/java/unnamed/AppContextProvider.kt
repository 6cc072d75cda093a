/*
 * Keeps the application at startup for static access and reports an app open; context() throws
 * until onCreate has run.
 */
package unnamed

import android.app.Application

class AppContextProvider : Application()
{
    override fun onCreate()
    {
        super.onCreate()
        app = this
        AnalyticsReporter.reportAppOpen()
    }

    companion object
    {
        private lateinit var app: Application

        fun context() = app
    }
}
