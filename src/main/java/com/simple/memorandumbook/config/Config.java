/*
 * Stored names of the two built-in groups, seeded by the database and matched by the screens.
 */
package com.simple.memorandumbook.config;

public class Config {
	public static final String DEFAULT_GROUP = "Default Group";
	public static final String Encryption_Group = "Encryption Group";
}
