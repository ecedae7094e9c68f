/*
 * Creates the notes database the first time it is opened. It builds a group table and a note table
 * that refers to its group by both id and name, then seeds the default group and the encrypted
 * group. onUpgrade is empty, so raising DB_VERSION changes no tables.
 */
package com.simple.memorandumbook.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.utils.DateUtils;

import java.util.Date;

public class DBOpenHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "note.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file to choose between
	 * onCreate and onUpgrade.
	 */
	private static final int DB_VERSION = 1;
	private Context mContext;
	
	public DBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_GROUP_TABLE = "create table db_group"
				+ "("
				+ "g_id integer primary key autoincrement,"
				+ " g_name varchar,"
				+ " g_order integer,"
				+  " g_color varchar,"
				+  " g_encrypt integer,"
				+  " g_default integer,"
				+  "g_create_time datetime,"
				+  " g_update_time datetime)";
		db.execSQL(CREATE_GROUP_TABLE);
		
		// A note stores both its group's id and its name; no foreign key links them to db_group.
		String CREATE_NOTE_TABLE = "create table db_note"
				+ "("
				+ "n_id integer primary key autoincrement,"
				+ " n_title varchar,"
				+ " n_content varchar,"
				+ " n_group_id integer,"
				+ " n_group_name varchar,"
				+ " n_type integer,"
				+  " n_bg_color varchar,"
				+  " n_encrypt integer,"
				+  " n_create_time datetime," 
				+  "n_update_time datetime " 
				+ ")";
		db.execSQL(CREATE_NOTE_TABLE);
		
		String INSERT_DEFAULT_GROUP = "insert into db_group(g_name, g_order, g_color, g_encrypt, g_default, g_create_time, g_update_time) values(?,?,?,?,?,?,?)";
		// Values are bound as strings; the integer columns' affinity stores "1" and "0" as
		// numbers. g_encrypt is 0 here and 1 in the next row, which is what sets the encrypted
		// group apart. Both rows get order 1 and g_default 0.
		db.execSQL(INSERT_DEFAULT_GROUP, new String[] {Config.DEFAULT_GROUP, "1", "#FFFFFF", "0", "0", DateUtils.date2string(new Date()), DateUtils.date2string(new Date())});

		db.execSQL(INSERT_DEFAULT_GROUP, new String[] {Config.Encryption_Group, "1", "#FFFFFF", "1", "0", DateUtils.date2string(new Date()), DateUtils.date2string(new Date())});
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
