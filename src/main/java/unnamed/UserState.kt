/*
 * Holds the login session and referrer ids as mutable global state; a null session means logged
 * out.
 */
package unnamed

import com.boat.vpn.core.FacebookReferrerDecryption

class Profile(val id: String)

class Session(val profile: Profile)

object UserState
{
    var session: Session? = null

    fun isLoggedIn() = session != null

    fun currentSession() = session
}

object ReferrerState
{
    var decryption: FacebookReferrerDecryption? = null
}
