/*
 * Drives the account screens of the running app through AppTest's helpers against ContentServer.
 * The helpers post straight to the server's English endpoints to set up accounts and saved
 * stories, type into TextFields, read their errors and wait for snackbar messages. The tests cover
 * a logged-out launch, a single key refresh, registration checks and a password reset. The app's
 * shared preferences are read to assert the stored keys and the guest flag.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.common.TextField
import com.melmetro.logi.android.ui.common.TextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubs.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** The account screens: welcome, register, login, password reset, and the keys StoryService calls carry. */
class AccountTest : AppTest() {
    /**
     * A getter, so each read fetches the preferences of the current test's application, the same
     * file AppTest.onboarded writes.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE)

    /**
     * Sends the body as the app would, with an optional Authorization key; HttpURLConnection
     * throws on an error status when the response is read, so a failed setup call fails the test.
     */
    private fun post(name: String, body: String, key: String? = null): String {
        val connection = URL(server.url() + ContentServer.EN_PREFIX + name).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        key?.let { connection.setRequestProperty("Authorization", it) }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.reader().readText()
    }

    private fun type(id: Int, text: String) = view<TextField>(id).setText(text)

    /**
     * Null while the field shows no error.
     */
    private fun error(id: Int) = view<TextField>(id).error?.toString()

    /**
     * On timeout the message names the expected text and the snackbars then showing.
     */
    private fun waitForMessage(text: String) = waitUntil("message \"$text\", showing ${snackbarTexts()}") { text in snackbarTexts() }

    /** A guest in the tabs opens the login screens from the settings tab's register button. */
    private fun openLoginScreensAsGuest() {
        // onboarded leaves a guest's keys, so the launch lands in the tabs with a guest user.
        onboarded()
        launch()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settingsTabFragment
        waitFor(R.id.settingsTabFragment)
        click(R.id.btn_register)
        waitFor(R.id.loginWelcomeFragment)
    }

    /** From the welcome screen, logs in as [email] and reaches the tabs as that user. */
    private fun loginFromWelcome(email: String, password: String) {
        click(R.id.btn_login)
        waitFor(R.id.loginFragment)
        login(email, password)
        waitFor(R.id.homeTabFragment)
        // The default is true, so a missing flag fails as well.
        assertFalse(prefs.getBoolean("guest_user", true))
    }

    private fun login(email: String, password: String) {
        type(R.id.tf_loginUsername, email)
        type(R.id.tf_loginPassword, password)
        click(R.id.btn_login)
    }

    @Test
    fun loggedOutLaunchShowsTheWelcomeScreenWhoseLoginLeadsToTheTabs() {
        // The account exists on the server before the app starts, so only login is driven through
        // the screens.
        post("USR_Register_Email", "{\"username\":\"ada\",\"email\":\"ada@example.com\",\"pass\":\"secret1\"}")
        // The flags are set without keys, so the app starts logged out on the welcome screen.
        prefs.edit().putBoolean("consent_passed", true).putBoolean("tutorial", true).putBoolean("trial_passed", true).commit()
        launch(R.id.loginWelcomeFragment)
        click(R.id.btn_register)
        waitFor(R.id.registerFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.loginWelcomeFragment)
        loginFromWelcome("ada@example.com", "secret1")
    }

    @Test
    fun storyServiceCallsCarryTheKeyAndAnExpiredKeyIsRefreshedOnce() {
        onboarded()
        // Story 201 is saved for the guest with the stored key, so the favorites list shows
        // exactly one row.
        post("USR_Save_Story", "{\"storyId\":\"201\"}", prefs.getString("token", null))
        launch(R.id.homeTabFragment)
        waitUntil("the home screen's calls") { server.calls().containsAll(listOf("GET_Home_Page", "GET_Home_Banners")) }
        // The home screen's calls settle before the call count is taken.
        idle(1500)
        val key = prefs.getString("token", null)
        // The count marks where the server's call log stands, so only later calls are examined.
        val before = server.calls().size
        server.expireAccessKeys()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.favoriteTabFragment
        waitFor(R.id.favoriteTabFragment)
        waitUntil("the saved story listed") { view<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        // The first call with the expired key (the saved page or another tab's) is refreshed once and retried.
        val calls = server.calls().drop(before).filter { it == "GET_Saved_Page" || it == "USR_Refresh_Key" }
        // Exactly one refresh: for example, saved page, refresh, saved page passes, while a second
        // refresh fails.
        assertEquals(1, calls.count { it == "USR_Refresh_Key" })
        // The saved page is requested again after the refresh.
        assertEquals("GET_Saved_Page", calls.last())
        // The refresh stores a new access key.
        assertNotEquals(key, prefs.getString("token", null))
    }

    @Test
    fun registerChecksEachFieldThenTheNewUserLogsIn() {
        openLoginScreensAsGuest()
        click(R.id.btn_register)
        waitFor(R.id.registerFragment)

        // Each value breaks one rule: a 2-character username against a minimum of 3, an email with
        // nothing after the @, and a 5-character password against a minimum of 6.
        type(R.id.tf_registerUsername, "ab")
        type(R.id.tf_registerEmail, "ada@")
        type(R.id.tf_registerPassword, "12345")
        click(R.id.btn_register)
        waitUntil("field errors") { error(R.id.tf_registerUsername) != null }
        assertEquals(activity.getString(R.string.username_min_length_error, 3), error(R.id.tf_registerUsername))
        assertEquals(activity.getString(R.string.email_incorrect_error), error(R.id.tf_registerEmail))
        assertEquals(activity.getString(R.string.password_min_length_error, 6), error(R.id.tf_registerPassword))
        // Invalid fields must stop the request from reaching the server.
        assertFalse("USR_Register_Email" in server.calls())

        type(R.id.tf_registerUsername, "ada")
        type(R.id.tf_registerEmail, "ada@example.com")
        type(R.id.tf_registerPassword, "secret1")
        click(R.id.btn_register)
        // A successful registration shows its message and returns to the welcome screen.
        waitForMessage(activity.getString(R.string.register_successful))
        waitFor(R.id.loginWelcomeFragment)

        loginFromWelcome("ada@example.com", "secret1")
    }

    @Test
    fun forgottenPasswordIsResetWithTheIssuedCode() {
        // The account exists on the server before the reset is requested.
        post("USR_Register_Email", "{\"username\":\"ada\",\"email\":\"ada@example.com\",\"pass\":\"secret1\"}")
        openLoginScreensAsGuest()
        click(R.id.btn_login)
        waitFor(R.id.loginFragment)
        click(R.id.tv_forgotPassword)
        waitFor(R.id.forgotPasswordFragment)

        type(R.id.tf_forgotPasswordEmail, "ada@example.com")
        click(R.id.btn_forgot_password)
        waitFor(R.id.codeSentFragment)
        // The code is read from the server, which issued it for that email.
        val code = server.resetCode("ada@example.com")
        val fields = listOf(R.id.et_first, R.id.et_second, R.id.et_third, R.id.et_fourth, R.id.et_fifth, R.id.et_sixth)
        // The fifth box, index 4, gets "x", so a code abcdef is entered as abcdxf and must be
        // rejected.
        fields.forEachIndexed { i, id -> view<TextInput>(id).setText(if (i == 4) "x" else code.substring(i, i + 1)) }
        click(R.id.btn_continue)
        val codeError = activity.getString(R.string.error_code_length_does_not_match)
        // The code error shows as a TextView inside the group of boxes, not on a field.
        waitUntil("the code error") { view<ViewGroup>(R.id.textInputGroup).children.any { it is TextView && it.isShown && it.text == codeError } }
        fields.forEachIndexed { i, id -> view<TextInput>(id).setText(code.substring(i, i + 1)) }
        click(R.id.btn_continue)
        waitFor(R.id.newPasswordFragment)

        type(R.id.tf_newPassword, "better1")
        // The confirmation differs in its last character.
        type(R.id.tf_confirmPassword, "better2")
        click(R.id.btn_change_password)
        waitUntil("mismatch error") { error(R.id.tf_confirmPassword) == activity.getString(R.string.passwords_do_not_match_error) }
        type(R.id.tf_confirmPassword, "better1")
        click(R.id.btn_change_password)
        waitFor(R.id.passwordChangedFragment)
        click(R.id.btn_return_to_login_screen)
        waitFor(R.id.loginFragment)

        // After the change the old password must fail and the new one must succeed.
        login("ada@example.com", "secret1")
        waitForMessage("Wrong e-mail or password")
        login("ada@example.com", "better1")
        waitFor(R.id.homeTabFragment)
    }
}
