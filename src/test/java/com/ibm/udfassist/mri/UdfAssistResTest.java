/*
 * Loads the bundle for three locales and checks that each has 451 keys and a locale's own text
 * under "0". It also checks that text "174" puts its argument in double quotes, and that key "451"
 * is absent.
 */
package com.ibm.udfassist.mri;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class UdfAssistResTest
{
@Test
void givesEachTextByRowPosition()
{
	String[][] expected = { { "no", "Valgt" }, { "pt", "Selecionado" }, { "ru", "\u0412\u044b\u0431\u0440\u0430\u043d\u043e" } };
	for (String[] language : expected)
	{
		ResourceBundle texts = ResourceBundle.getBundle("com.ibm.udfassist.mri.UdfAssistRes", new Locale(language[0]));
		assertEquals(451, texts.keySet().size());
		assertEquals(language[1], texts.getString("0"));
		assertTrue(MessageFormat.format(texts.getString("174"), "MY_UDF").contains("\"MY_UDF\""));
		// With keys numbered by row from "0", 451 keys end at "450", so getString("451") throws.
		assertThrows(MissingResourceException.class, () -> texts.getString("451"));
	}
}
}
