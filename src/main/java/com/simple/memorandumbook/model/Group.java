/*
 * Holds one db_group row as read by NoteHandle: its name, and its g_encrypt value, which
 * MainActivity passes on as the fragment's search flag.
 */
package com.simple.memorandumbook.model;

public class Group {
	private String name;
	private int encrypt;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(int encrypt) {
		this.encrypt = encrypt;
	}
}
