/*
 * Holds the text, duration, layout type and image of a message. The shorter constructors default
 * to a short, simple message with no image.
 */
package com.ralneria.simulatoritfull;

public class MessageOptions
{
	public final static int LENGTH_SHORT = 0;
	public final static int LENGTH_LONG = 1;
	
	String text;
	int duration;
	LayoutType type;
	LayoutImage image;
	
	MessageOptions(String text, int duration, LayoutType type, LayoutImage image)
	{
		this.text = text;
		this.type = type;
		this.duration = duration;
		this.image = image;
	}
	
	MessageOptions(String text)
	{
		this(text, LENGTH_SHORT, LayoutType.ltSimple, LayoutImage.liNone);
	}
	
	MessageOptions()
	{
		this("");
	}

	/**
	 * Overwrites this object in place, so a caller's errMsg gets the text; a null source leaves
	 * every field as it was.
	 */
	void copyFrom(MessageOptions messageOptions)
	{
		if (messageOptions == null) return;

		text = messageOptions.text;
		type = messageOptions.type;
		duration = messageOptions.duration;
		image = messageOptions.image;
	}
}
