package unnamed

class ConfigUpdate(val value: Int, val key: String, extra: Any?)

object EventDispatcher
{
    fun post(update: ConfigUpdate) = ConfigStore.prefs.edit().putInt(update.key, update.value).apply()
}

object ConfigStore
{
    val prefs get() = AppContextProvider.context().getSharedPreferences("config", 0)

    fun get(default: Any, key: String): Any = prefs.all[key] ?: default
}
