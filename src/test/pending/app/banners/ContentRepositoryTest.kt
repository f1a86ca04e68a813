package app.banners

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.di.RepositoryModule
import app.di.ServerSettings
import app.di.TestGraph
import app.premium.LocaleManager
import app.purchases.AFTPurchases
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListPager
import com.melmetro.logi.android.ui.tale_list_category.CategoryTalePagingSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.CacheDataSource
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryTest {
    private val server = ContentServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun homeSectionsComeInOrderAndACategoryPagesPastTwenty() = runBlocking {
        ServerSettings.contentBaseUrl = server.url()
        LocaleManager.language = "en"
        val graph = TestGraph(RuntimeEnvironment.getApplication())
        graph.userManager.loginGuestUser()
        val repository = RepositoryModule().provideMainRepository(
            graph.apiRequestManager, graph.interfaceFactory, AFTPurchases(), CacheDataSource(), graph.prefManager
        )

        var sections = listOf<String>()
        repository.getStoryGroups().onSuccess { home -> sections = home.map { "${it.title}:${it.items.first().id}" } }
        assertEquals(listOf("Animal Tales:201", "Bedtime Tales:224", "Adventures:229"), sections)

        val source = CategoryTalePagingSource(repository)
        source.setContainer(CategoryTaleListPager(repository).apply { setQuery(1L, false) })
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(Pair(0, 0L), Pair(first.data.size, first.nextKey))
        val second = source.load(LoadParams.Append(0L, 20, false)) as LoadResult.Page
        assertEquals(Pair(20, 20L), Pair(second.data.size, second.nextKey))
        val third = source.load(LoadParams.Append(20L, 20, false)) as LoadResult.Page
        assertEquals(Pair(3, null), Pair(third.data.size, third.nextKey))
    }
}
