/*
 * Checks ColorRank's hex and shade arithmetic, Percent formatting, the two picture counters, and
 * PublicResourceBundle lookups against a system bundle on the test classpath.
 */
package com.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.util.string.ColorRank;
import com.util.string.PublicResourceBundle;
import com.util.string.math.Percent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;

import org.junit.Test;

public class StringTest {

	@Test
	public void gradeColours() {
		// 300 is 0x12C, yet only the last two hex digits come back.
		assertEquals("2C", ColorRank.ToHex(300));
		assertEquals("#C86400", ColorRank.getGradeColor("#C86400", 0));
		// Grade 9 darkens each channel: C8 (200) becomes 6A (106), and 64 (100) becomes 35 (53).
		assertEquals("#6A3500", ColorRank.getGradeColor("#C86400", 9));
		// A negative grade lightens, so black at -7 becomes EEEEEE; an empty colour gives an empty
		// string.
		assertEquals("#EEEEEE", ColorRank.getGradeColor("#000000", -7));
		assertEquals("", ColorRank.getGradeColor("", 1));
	}

	@Test
	public void colourArrays() {
		String[] all = ColorRank.getColorArray("#C86400");
		// Fifteen shades run from the grade -7 colour at index 0 to the input at index 7, and the
		// last equals the grade 9 colour.
		assertEquals(15, all.length);
		assertEquals(ColorRank.getGradeColor("#C86400", -7), all[0]);
		assertEquals("#C86400", all[7]);
		assertEquals("#6A3500", all[14]);
		String[] plus = ColorRank.getColorPlusArray("#c86400");
		// The first entry keeps the input's lower case, and later entries are upper case.
		assertEquals("#c86400", plus[0]);
		assertEquals(ColorRank.getGradeColor("#C86400", 1), plus[1]);
		assertEquals("#6A3500", plus[7]);
		String[] minus = ColorRank.getColorMinusArray("#C86400");
		// The minus array is the input followed by the lighter half of the full array in reverse.
		assertArrayEquals(new String[] { "#C86400", all[6], all[5], all[4], all[3], all[2], all[1], all[0] }, minus);
	}

	@Test
	public void percent() {
		assertEquals("33.33%", Percent.getPercent(1, 3, "0.00"));
		// A zero divisor gives 0 in the pattern rather than an error.
		assertEquals("0.00%", Percent.getPercent(5, 0, "0.00"));
		assertEquals("200%", Percent.getPercent(4, 2, "0"));
	}

	@Test
	public void pictureCounters() {
		assertEquals("<IMG src=\"zxjy/images/count/1.gif\" width=\"14\" height=\"14\"> <IMG src=\"zxjy/images/count/0.gif\" width=\"14\" height=\"14\"> ",
				com.util.string.PictureCounter.getCounterPic("10"));
		assertEquals("<IMG src=\"img/7.gif\" width=\"14\" height=\"14\"> ", com.util.html.PictureCounter.getCounterPic("7", "img/"));
		assertEquals("", com.util.html.PictureCounter.getCounterPic("", "img/"));
	}

	@Test
	public void resourceBundleAndItsMain() {
		// Relies on system.properties on the test classpath holding default.unitid=0001.
		assertEquals("0001", PublicResourceBundle.getProperty("system", "default.unitid"));
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			PublicResourceBundle.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("0001", out.toString().trim());
	}

	@Test(expected = MissingResourceException.class)
	public void missingKeyThrows() {
		PublicResourceBundle.getProperty("system", "no.such.key");
	}
}
