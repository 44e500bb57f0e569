/*
 * Carries the details of one ad result through plain getters and setters that neither check nor
 * copy values. Every string starts blank except the URL, which stays null until it is set.
 */
package com.galribex.model;

public final class AdInfo {

	/**
	 * The constructor leaves this unset, so it starts at the Java default of 0.
	 */
	private int count;

	private String name;

	private String title;

	private String subtitle;

	private String message;

	private String description;

	private int result;

	private String url;

	public AdInfo(){
		name = "";
		title = "";
		subtitle = "";
		description = "";
		message = "";
		result = 0;
		// Callers must check getUrl for null, because an unset URL is null and not an empty
		// string.
		url = null;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final int getCount() {
		return count;
	}

	public final int getResult() {
		return result;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Any int is accepted; nothing here gives meaning to particular values.
	 */
	public final void setResult(int result) {
		this.result = result;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}


}
