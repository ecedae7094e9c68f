/*
 * Holds the app's SQL in one place. Notes come from db_note through a shared queryNotes that turns
 * cursor rows into Note objects. Groups come from db_group in g_id order. Each call opens the
 * database through a fresh DBOpenHelper call, so the class keeps no state besides the helper.
 * Group edits run two statements, one on each table, keyed by group name.
 */
package com.simple.memorandumbook.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.model.Group;
import com.simple.memorandumbook.model.Note;
import com.simple.memorandumbook.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes db_note, newest update first, and db_group. Notes belong to a group by its
 * name, so renaming or deleting a group renames or deletes its notes too.
 */
public class NoteHandle {
	private DBOpenHelper dbOpenHelper;

	public NoteHandle(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	public List<Note> queryNotesAllByGroupName(String groupName) {
		return queryNotes("n_group_name = ?", groupName);
	}

	/**
	 * Every note whose n_encrypt equals flag; 1 gives all encrypted notes.
	 */
	public List<Note> queryNotesAll(int flag) {
		// The int is passed as text in the selection argument. For example, flag 1 selects
		// n_encrypt = "1".
		return queryNotes("n_encrypt = ?", String.valueOf(flag));
	}

	private List<Note> queryNotes(String selection, String arg) {
		// Rows with equal n_update_time, for example two saved in the same second, fall back to
		// n_id descending, so the later insert comes first.
		Cursor cursor = dbOpenHelper.getReadableDatabase().query("db_note", null, selection, new String[] {arg},
				null, null, "n_update_time desc, n_id desc");
		List<Note> notes = new ArrayList<Note>();
		while (cursor.moveToNext()) {
			Note note = new Note();
			note.setId(cursor.getInt(cursor.getColumnIndex("n_id")));
			note.setTitle(cursor.getString(cursor.getColumnIndex("n_title")));
			note.setContent(cursor.getString(cursor.getColumnIndex("n_content")));
			note.setUpdateTime(cursor.getString(cursor.getColumnIndex("n_update_time")));
			notes.add(note);
		}
		// The cursor is closed before returning. The returned Notes carry id, title, content and
		// update time only.
		cursor.close();
		return notes;
	}

	/**
	 * A note of the encrypted group is stored with n_encrypt 1, any other with 0.
	 */
	public void insertNote(Note note) {
		ContentValues values = new ContentValues();
		values.put("n_title", note.getTitle());
		values.put("n_content", note.getContent());
		values.put("n_group_name", note.getGroupName());
		// The flag is fixed at insert. updateNote never rewrites it or the group name.
		values.put("n_encrypt", Config.Encryption_Group.equals(note.getGroupName()) ? 1 : 0);
		// On insert, creation time and update time are the same value, the note's updateTime.
		values.put("n_create_time", note.getUpdateTime());
		values.put("n_update_time", note.getUpdateTime());
		dbOpenHelper.getWritableDatabase().insert("db_note", null, values);
	}

	public void updateNote(Note note) {
		ContentValues values = new ContentValues();
		values.put("n_title", note.getTitle());
		values.put("n_content", note.getContent());
		values.put("n_update_time", note.getUpdateTime());
		// Matched by id, so a Note with id 0 updates no row.
		dbOpenHelper.getWritableDatabase().update("db_note", values, "n_id = ?", new String[] {String.valueOf(note.getId())});
	}

	public void deleteNote(int id) {
		dbOpenHelper.getWritableDatabase().delete("db_note", "n_id = ?", new String[] {String.valueOf(id)});
	}

	public List<Group> queryGroupsAll() {
		// Ordered by g_id, so list positions stay the same between reads unless groups are added
		// or removed.
		Cursor cursor = dbOpenHelper.getReadableDatabase().query("db_group", null, null, null, null, null, "g_id");
		List<Group> groups = new ArrayList<Group>();
		while (cursor.moveToNext()) {
			Group group = new Group();
			group.setName(cursor.getString(cursor.getColumnIndex("g_name")));
			group.setEncrypt(cursor.getInt(cursor.getColumnIndex("g_encrypt")));
			groups.add(group);
		}
		cursor.close();
		return groups;
	}

	public void insertGroup(String name) {
		String now = DateUtils.date2string(new Date());
		// Groups made here always get g_encrypt 0 and g_default 0, and equal create and update
		// times.
		dbOpenHelper.getWritableDatabase().execSQL("insert into db_group(g_name, g_encrypt, g_default, g_create_time, g_update_time) values(?,?,?,?,?)",
				new String[] {name, "0", "0", now, now});
	}

	public void renameGroup(String oldName, String newName) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The group row is renamed before its notes. Both statements match oldName, so notes keep
		// pointing at their group.
		db.execSQL("update db_group set g_name = ? where g_name = ?", new String[] {newName, oldName});
		db.execSQL("update db_note set n_group_name = ? where n_group_name = ?", new String[] {newName, oldName});
	}

	public void deleteGroup(String name) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Removing the group also removes every note filed under that name.
		db.execSQL("delete from db_group where g_name = ?", new String[] {name});
		db.execSQL("delete from db_note where n_group_name = ?", new String[] {name});
	}
}
