/*
 * Keeps one SQL driver for the viewer. setup must run before Driver is read, because it turns a
 * Room database or SqlDriver into a Driver. Driver.query then emits all rows of a raw SQL query as
 * one mapped list.
 */
package ru.pelberia.delightsqlviewer

import androidx.room.RoomDatabase
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.flow

/** Entry point: the app hands its provider to setup once. */
object DelightSqlViewer {

    internal lateinit var driver: Driver

    fun setup(environmentProvider: EnvironmentProvider) {
        val sqlDriver = environmentProvider.sqlDriver
        // A RoomDatabase is wrapped through its open helper; anything else must already be a
        // SqlDriver, or the cast throws.
        driver = Driver(if (sqlDriver is RoomDatabase) AndroidSqliteDriver(sqlDriver.openHelper) else sqlDriver as SqlDriver)
    }

    internal class Driver(private val sqlDriver: SqlDriver) {
        fun <T : Any> query(sql: String, mapper: (SqlCursor) -> T) = flow {
            // Rows are read inside the executeQuery callback while the cursor is open, so the flow
            // emits exactly once.
            emit(sqlDriver.executeQuery(null, sql, { QueryResult.Value(buildList { while (it.next().value) add(mapper(it)) }) }, 0).value)
        }
    }
}
