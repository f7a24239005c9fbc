/*
 * Tests call the app's DataRepository and RemoteDataSource against an in-process BackendServer,
 * with no activity involved. setUp initialises Paper, where CacheUtils keeps its data, starts the
 * server on a free port and points the app at it through the "saathi.api.url" system property.
 * Each test first stores encrypted credentials with CacheUtils, and those are what authenticate
 * its requests. The tests cover sign-in with right and wrong passwords, the default https
 * addresses, and a coupon that is credited once and refused the second time.
 */
package com.rensabex.saathi.remote

import backend.BackendServer
import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.LoginLogs
import com.rensabex.saathi.models.UserCreds
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * Requests go through the app's data layer, authenticated with the credentials CacheUtils stores.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server and balances.
     */
    private lateinit var server: BackendServer
    private val repository = DataRepository(RemoteDataSource())

    @Before
    fun setUp() {
        // Paper needs a context before CacheUtils can read or write.
        Paper.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick any free port, which baseUrl then reports.
        server = BackendServer.start(0)
        System.setProperty("saathi.api.url", server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The mobile and password are encrypted with the app's own encryption before storing, in the
     * same form the request layer reads.
     */
    private fun storeCreds(mobile: String, password: String) {
        CacheUtils.writeUserCreds(UserCreds().apply {
            userName = AppUtils.encryption.encrypt(mobile)
            this.password = AppUtils.encryption.encrypt(password)
            authType = "password"
        })
    }

    @Test
    fun signInUsesTheStoredEncryptedPassword() {
        storeCreds("9876543210", "secret")
        // Reading the stored entry directly shows that the password is not kept as typed.
        assertNotEquals("secret", Paper.book().read<UserCreds>("key_user_creds")!!.password)
        // A correct password returns a body whose errorCode is "1".
        assertEquals("1", repository.userLoginDetails(LoginLogs()).blockingGet().errorCode)

        storeCreds("9876543210", "wrong")
        // A wrong password makes blockingGet throw Retrofit's HttpException. runCatching catches
        // it so its HTTP code can be checked.
        val error = runCatching { repository.userLoginDetails(LoginLogs()).blockingGet() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun withoutASettingRequestsAndDocumentImagesGoOverHttps() {
        // Once the property is cleared, the built-in addresses are used. Only their scheme is
        // checked.
        System.clearProperty("saathi.api.url")
        assertTrue(ApiService.getProdUrl().startsWith("https://"))
        assertTrue(ApiService.aadharurl.startsWith("https://") && ApiService.panurl.startsWith("https://"))
    }

    @Test
    fun aCouponIsCreditedOnce() {
        storeCreds("9876543210", "secret")
        val before = server.balance("9876543210")
        val coupon = CouponData().apply { couponCode = "SAATHI1001"; latitude = "12.9"; longitude = "77.5"; joinAddress = "Bengaluru" }

        // The first use of the coupon answers status "0" and adds 20 points.
        val first = repository.fetchBumperOffer(coupon).blockingGet()
        assertEquals("0", first.errorStatus)
        assertEquals(before + 20, server.balance("9876543210"))

        // The same coupon again gets a non-zero status with a message, and the balance stays at
        // the first credit.
        val second = repository.fetchBumperOffer(coupon).blockingGet()
        assertNotEquals("0", second.errorStatus)
        assertTrue(second.errorMessage!!.isNotEmpty())
        assertEquals(before + 20, server.balance("9876543210"))
    }
}
