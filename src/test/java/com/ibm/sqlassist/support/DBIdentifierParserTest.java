/*
 * Checks that table ids split at the last dot outside double quotes, and that column ids are told
 * from expressions by a match against the whole text.
 */
package com.ibm.sqlassist.support;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class DBIdentifierParserTest
{
@Test
void splitsTableIdsOutsideQuotes()
{
	// Both dots inside "MY.S" and "T.1" are quoted, so only the middle dot splits, and the parts
	// keep their quotes.
	assertArrayEquals(new String[] { "\"MY.S\"", "\"T.1\"" }, DBIdentifierParser.parseTableId("\"MY.S\".\"T.1\""));
	assertArrayEquals(new String[] { "", "T" }, DBIdentifierParser.parseTableId("T"));
	// getFullName gives "S.T", which splits back into the same schema and name.
	assertArrayEquals(new String[] { "S", "T" }, DBIdentifierParser.parseTableId(new TableSelectorItem("S", "T").getFullName()));
}

@Test
void tellsColumnReferencesFromExpressions()
{
	assertArrayEquals(new String[] { "S.\"My T\"", "C", "" }, DBIdentifierParser.parseColumnId("S.\"My T\".C"));
	assertArrayEquals(new String[] { "", "C1", "" }, DBIdentifierParser.parseColumnId("C1"));
	assertArrayEquals(new String[] { "", "", "SALARY * 2" }, DBIdentifierParser.parseColumnId("SALARY * 2"));
	// The parentheses fail the whole-text match although T.B is a column reference, so all the
	// text is the expression; "2" fails because an identifier must start with a letter.
	assertArrayEquals(new String[] { "", "", "YEAR(T.B)" }, DBIdentifierParser.parseColumnId("YEAR(T.B)"));
	assertArrayEquals(new String[] { "", "", "2" }, DBIdentifierParser.parseColumnId("2"));
}
}
