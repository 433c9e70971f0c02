/*
 * Robolectric tests run the table list against real databases. Three tests pass a provider to
 * DelightSqlViewer.setup through tablesList, then check the component's current model: two
 * SqlDelight user tables, one Room entity, and an error for a plain text file. The last test
 * checks that the screen closer finishes its activity.
 */
package ru.pelberia.delightsqlviewer

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.*
import androidx.room.Room
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.io.File
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import ru.pelberia.delightsqlviewer.adapter.room.RoomEnvironmentProvider
import ru.pelberia.delightsqlviewer.adapter.sqldelight.SqlDelightEnvironmentProvider
import ru.pelberia.delightsqlviewer.feature.table.presentation.*

@RunWith(RobolectricTestRunner::class)
class DelightSqlViewerTest {

    // DelightSqlViewer keeps a single driver, so each call replaces the one set by an earlier
    // test.
    private fun tablesList(provider: EnvironmentProvider, clicked: (String) -> Unit = {}): DefaultTablesListComponent {
        DelightSqlViewer.setup(provider)
        return DefaultTablesListComponent(DefaultComponentContext(LifecycleRegistry()), clicked)
    }

    private fun sqlDelight(driver: JdbcSqliteDriver) = object : SqlDelightEnvironmentProvider() {
        override val context = RuntimeEnvironment.getApplication()
        override val sqlDriver = driver
    }

    @Test
    fun listsUserTablesOfSqlDelightDatabaseAndHandsOnPickedOne() {
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY)
        driver.execute(null, "CREATE TABLE a (id INTEGER PRIMARY KEY AUTOINCREMENT)", 0)
        driver.execute(null, "CREATE TABLE b (id)", 0)
        var picked: String? = null
        val component = tablesList(sqlDelight(driver)) { picked = it }
        // Only a and b are expected, although AUTOINCREMENT makes SQLite also create its internal
        // sqlite_sequence table.
        assertEquals(listOf("a", "b"), component.model.value.tables)
        component.onListItemClicked("b")
        assertEquals("b", picked)
    }

    @Test
    fun listsEntityTableOfRoomDatabase() {
        val component = tablesList(object : RoomEnvironmentProvider() {
            override val context = RuntimeEnvironment.getApplication()
            override val sqlDriver = Room.inMemoryDatabaseBuilder(context, NotesDatabase::class.java).build()
        })
        // Room keeps its own room_master_table, yet only the entity table Note is expected here.
        assertEquals(listOf("Note"), component.model.value.tables)
    }

    @Test
    fun setsErrorForFileThatIsNotDatabase() {
        val file = File.createTempFile("plain", null).apply { writeText("plain text") }
        // A file that is not a database must show up as a model error with an empty table list
        // rather than as a thrown exception.
        val state = tablesList(sqlDelight(JdbcSqliteDriver("jdbc:sqlite:$file"))).model.value
        assertNotNull(state.error)
        assertTrue(state.tables.isEmpty())
    }

    @Test
    fun closerFinishesActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A proxy Applier that answers every call with null lets the composition run without a
        // real node tree.
        val applier = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Applier::class.java)) { _, _, _ -> null } as Applier<*>
        // Holds the lambda that screenCloser returns during composition, so it can be called
        // afterwards.
        var close = {}
        Composition(applier, Recomposer(EmptyCoroutineContext)).setContent {
            CompositionLocalProvider(LocalActivity provides activity) { close = screenCloser() }
        }
        close()
        assertTrue(activity.isFinishing)
    }
}
