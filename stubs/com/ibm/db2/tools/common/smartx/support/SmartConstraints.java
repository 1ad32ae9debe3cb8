// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.smartx.support;

/**
 * The rules a smart field's text must meet: required or not, a maximum length, and a kind: 0 for any
 * text, or SQL_IDENTIFIER, an ordinary or a "delimited" identifier. The name is taken and left
 * unused.
 */
public class SmartConstraints
{
public static final int SQL_IDENTIFIER = 12;

private static final String ORDINARY_IDENTIFIER = "\\p{L}[\\p{L}\\d_]*";
private static final String DELIMITED_IDENTIFIER = "\"(?:[^\"]|\"\")+\"";

private boolean myRequired;
private int myKind;
private int myMaxLength = Integer.MAX_VALUE;

public SmartConstraints(String name, boolean required, int kind)
{
	myRequired = required;
	myKind = kind;
}

/**
 * Empty text passes unless required.
 */
public boolean accepts(String text)
{
	if (text.length() == 0)
		return !myRequired;
	return text.length() <= myMaxLength
		&& (myKind != SQL_IDENTIFIER || isOrdinaryIdentifier(text) || text.matches(DELIMITED_IDENTIFIER));
}

/**
 * True for an identifier kind whose text is an ordinary identifier.
 */
public boolean isOrdinaryIdentifier(String text)
{
	return myKind == SQL_IDENTIFIER && text.matches(ORDINARY_IDENTIFIER);
}

public void setMaxLengthConstraint(int maxLength)
{
	myMaxLength = maxLength;
}
}
