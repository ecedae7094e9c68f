/*
 * Holds one db_note row. It is Serializable so NewActivity can receive it in a Bundle. An id of 0
 * marks a note not yet stored, which NewActivity inserts instead of updating. groupName is set for
 * new notes and is not filled by NoteHandle.queryNotes. updateTime holds DateUtils.date2string
 * text.
 */
package com.simple.memorandumbook.model;

import java.io.Serializable;

public class Note implements Serializable {
	private int id;
	private String title;
	private String content;
	private String groupName;
	private String updateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
