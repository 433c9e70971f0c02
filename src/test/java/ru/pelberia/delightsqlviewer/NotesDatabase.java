/*
 * A Room database for the tests, with one table, Note, keyed by an integer id.
 */
package ru.pelberia.delightsqlviewer;

import androidx.room.*;

@Database(entities = NotesDatabase.Note.class, version = 1)
public abstract class NotesDatabase extends RoomDatabase {
    @Entity
    public static class Note {
        @PrimaryKey public int id;
    }
}
