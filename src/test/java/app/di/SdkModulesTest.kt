/*
 * Resolves SdkModules.module in a standalone koinApplication and checks its scoping rules.
 * Singletons give one instance, factories give a new one per lookup, and named qualifiers keep
 * same-typed definitions apart. AdPlayerScope definitions are shared within one scope id but not
 * across ids. UnityAds is initialized on the Robolectric application before the container is
 * built, and the Context definition must resolve to that same application.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.UnityAds
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.Load
import com.unity3d.services.core.misc.JsonStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkModulesTest {

    @Test
    fun theModuleResolvesSingletonsOnceFactoriesEachTimeAndNamesApart() {
        val app = RuntimeEnvironment.getApplication()
        // The last argument is UnityAds' test-mode flag; the call runs before the module is
        // resolved.
        UnityAds.initialize(app, "1234567", true)
        // koinApplication builds an isolated container rather than starting the global one, so
        // resolved instances do not leak into other tests.
        val koin = koinApplication { modules(SdkModules.module) }.koin

        // Singletons: the same object on each lookup, deep graphs included.
        assertSame(app, koin.get<Context>())
        assertSame(koin.get<SessionRepository>(), koin.get<SessionRepository>())
        assertSame(Dispatchers.IO, koin.get<CoroutineDispatcher>(named("io_dispatcher")))
        assertSame(Dispatchers.Default, koin.get<CoroutineDispatcher>(named("default_dispatcher")))
        // Factories: a new object on each lookup.
        assertNotSame(koin.get<CoroutineScope>(named("init_scope")), koin.get<CoroutineScope>(named("init_scope")))
        assertNotSame(koin.get<Load>(), koin.get<Load>())
        // Named qualifiers of one type stay apart.
        assertNotSame(koin.get<DataStore<*>>(named("privacy.pb")), koin.get<DataStore<*>>(named("idfi.pb")))
        assertNotSame(koin.get<JsonStorage>(named("PUBLIC")), koin.get<JsonStorage>(named("PRIVATE")))
        // An ad player's functions: one per scope.
        val first = koin.createScope<AdPlayerScope>("ad-1")
        val second = koin.createScope<AdPlayerScope>("ad-2")
        val width = first.get<ExposedFunction>(named("getScreenWidth"))
        assertSame(width, first.get<ExposedFunction>(named("getScreenWidth")))
        assertNotSame(width, second.get<ExposedFunction>(named("getScreenWidth")))
    }
}
