/*
 * A mutable holder filled through setters by whatever builds the search list. No field is checked,
 * so any field is null until it is set. GlobalSearchAdapter reads only the title.
 */
package com.vellanex.androidpsychology;

/**
 * One entry of the global search: its title, image name, "&"-separated id and the action of the
 * screen it opens.
 */
public class SearchBean {
	private String title;
	private String image;
	private String id;
	private String targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
