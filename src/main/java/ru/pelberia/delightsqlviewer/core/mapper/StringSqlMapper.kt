package ru.pelberia.delightsqlviewer.core.mapper

import app.cash.sqldelight.db.SqlCursor

/** Maps a row to the text of its first column. */
class StringSqlMapper : (SqlCursor) -> String {
    override fun invoke(cursor: SqlCursor): String = cursor.getString(0)!!
}
