/*
 * Holds one note attached to a grant. Gson fills its four String fields from the NoteType,
 * NoteText, NoteDate and NoteUser keys of each NoteItems entry, and the getters and setters only
 * read and replace those fields.
 */
package com.fenratia.mobile.retail.services.rest.charitable.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class GrantNote implements Serializable {
	
	private static final long serialVersionUID = 5967831359347231273L;
	
	@SerializedName("NoteType")	
	private String noteType;
	@SerializedName("NoteText")	
	private String noteText;
	/**
	 * The date stays an unparsed string and is null when the key is absent.
	 */
	@SerializedName("NoteDate")	
	private String noteDate;
	@SerializedName("NoteUser")	
	private String noteUser;

	public String getNoteType() {
		return noteType;
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public String getNoteText() {
		return noteText;
	}

	public void setNoteText(String noteText) {
		this.noteText = noteText;
	}

	public String getNoteDate() {
		return noteDate;
	}

	public void setNoteDate(String noteDate) {
		this.noteDate = noteDate;
	}

	public String getNoteUser() {
		return noteUser;
	}

	public void setNoteUser(String noteUser) {
		this.noteUser = noteUser;
	}
	
}
