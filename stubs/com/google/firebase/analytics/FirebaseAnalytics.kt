// Stand-in for Firebase Analytics: logs each event.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics
{
    // Logs only; real Firebase uploads events.
    fun logEvent(name: String, params: Bundle?) = Log.i("FirebaseAnalytics", "$name $params")

    companion object
    {
        fun getInstance(context: Context) = FirebaseAnalytics()
    }
}
