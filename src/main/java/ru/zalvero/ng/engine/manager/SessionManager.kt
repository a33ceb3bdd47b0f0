package ru.zalvero.ng.engine.manager

import android.provider.Settings

import ru.zalvero.ZalveroApplication
import ru.zalvero.network.ZalveroApiManager

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The signed-in user (id, name, access and refresh tokens, kept in the default preferences), the
 * device fingerprint and the count of unread discussion messages.
 */
object SessionManager {

    private val unreadCount: BehaviorSubject<Int> = BehaviorSubject.create(0)

    @JvmStatic
    var userId: Int
        get() = PrefsManager.getPreferences().getInt("USER_ID", 0)
        set(value) = PrefsManager.getPreferences().edit().putInt("USER_ID", value).apply()

    @JvmStatic
    var userName: String?
        get() = PrefsManager.getPreferences().getString("USER_NAME", "")
        set(value) = PrefsManager.getPreferences().edit().putString("USER_NAME", value).apply()

    /**
     * Sent as X-Api-Authorization; empty when nobody is signed in.
     */
    @JvmStatic
    var accessToken: String?
        get() = PrefsManager.getPreferences().getString("ACCESS_TOKEN", "")
        set(value) = PrefsManager.getPreferences().edit().putString("ACCESS_TOKEN", value).apply()

    @JvmStatic
    var refreshToken: String?
        get() = PrefsManager.getPreferences().getString("REFRESH_TOKEN", "")
        set(value) = PrefsManager.getPreferences().edit().putString("REFRESH_TOKEN", value).apply()

    @JvmStatic
    val isLoggedIn: Boolean
        get() = userId != 0

    @JvmStatic
    val androidId: String
        get() = Settings.Secure.getString(ZalveroApplication.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun clearSession() {
        PrefsManager.getPreferences().edit()
                .remove("USER_ID")
                .remove("USER_NAME")
                .remove("ACCESS_TOKEN")
                .remove("REFRESH_TOKEN")
                .apply()
        unreadCount.onNext(0)
    }

    /**
     * The count is fetched again for every new subscriber (the menu badge).
     */
    @JvmStatic
    fun getUnreadCountObservable(): Observable<Int> {
        refreshUnreadCount()
        return unreadCount
    }

    /**
     * Messages after the last one read in each discussion count as unread.
     */
    @JvmStatic
    fun refreshUnreadCount() {
        ZalveroApiManager.fetchThreads().subscribe({ response ->
            val items = response.body()?.items ?: emptyList()
            unreadCount.onNext(items.sumOf { thread ->
                val messageIds = (thread.messageIds ?: emptyList()).sorted()
                val lastMessageId = PreferenceStore.getInstance()
                        .getIntPreference("discussion", thread.id.toLong(), "discussionLastMessageId")
                messageIds.size - (messageIds.indexOf(lastMessageId) + 1)
            })
        }, { error -> timber.log.Timber.e(error) })
    }
}
