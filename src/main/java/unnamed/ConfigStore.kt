/*
 * Stores integer settings in the private "config" preferences file: EventDispatcher.post writes an
 * update's value under its key asynchronously through apply, and get returns any stored value or
 * the default.
 */
package unnamed

import android.content.Context

class ConfigUpdate(val value: Int, val key: String, extra: Any?)

object EventDispatcher
{
    fun post(update: ConfigUpdate) = ConfigStore.prefs.edit().putInt(update.key, update.value).apply()
}

object ConfigStore
{
    val prefs get() = AppContextProvider.context().getSharedPreferences("config", Context.MODE_PRIVATE)

    fun get(default: Any, key: String) = prefs.all[key] ?: default
}
