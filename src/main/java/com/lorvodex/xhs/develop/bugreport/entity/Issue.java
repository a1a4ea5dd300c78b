/*
 * Holds an issue's id and error code, plus a shared empty instance and two named codes, and prints
 * both fields.
 */
package com.lorvodex.xhs.develop.bugreport.entity;

public class Issue {
	public static final Issue EMPTY = new Issue();
	public static final int EOk = 0;
	public static final int EUnknownReporter = 1;
	/**
	 * Starts at -1, which matches neither named code until it is set.
	 */
	public int error = -1;
	public String id;

	@Override
	public String toString() {
		final StringBuilder issue = new StringBuilder();
		issue.append("Issue{");
		issue.append("error=").append(this.error);
		issue.append(", id='").append(this.id).append('\'');
		issue.append('}');
		return issue.toString();
	}
}
