package com.ibm.sqlassist.support;

import java.util.regex.Pattern;

/**
 * Splits qualified SQL identifiers. An identifier is ordinary (a letter, then letters, digits and
 * _) or "delimited", where dots do not split and "" stands for a quote. Parts keep their quotes,
 * and an absent part is "".
 */
public class DBIdentifierParser
{
private static final String IDENTIFIER = "(?:\\p{L}[\\p{L}\\d_]*|\"(?:[^\"]|\"\")+\")";
private static final Pattern COLUMN_REFERENCE = Pattern.compile(IDENTIFIER + "(?:\\." + IDENTIFIER + ")*");

/**
 * {table qualifier, column, ""} for a column reference such as T1.C1, C1 or S."My T".C, and
 * {"", "", text} for anything else, which is an expression.
 */
public static String[] parseColumnId(String text)
{
	if (!COLUMN_REFERENCE.matcher(text).matches())
		return new String[] { "", "", text };
	String[] parts = parseTableId(text);
	return new String[] { parts[0], parts[1], "" };
}

/**
 * {qualifier, table}: the text is split at its last dot outside quotes.
 */
public static String[] parseTableId(String text)
{
	int separator = -1;
	boolean quoted = false;
	for (int i = 0; i < text.length(); i++)
	{
		char c = text.charAt(i);
		if (c == '"')
			quoted = !quoted;
		else if (c == '.' && !quoted)
			separator = i;
	}
	return new String[] { text.substring(0, Math.max(separator, 0)), text.substring(separator + 1) };
}
}
