/*
 * Holds the label that ScrollAdapter shows for one half-circle item; the field is final and set
 * once here.
 */
package com.vellanex.androidpsychology;

/**
 * One half-circle item of ScrollAdapter: the label of the task it stands for.
 */
public class MyBean {
	final String text;

	public MyBean(String text) {
		this.text = text;
	}
}
