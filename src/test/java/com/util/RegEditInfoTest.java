/*
 * Checks RegEditInfo's set, get and remove on a node and its child path, and the three lines that
 * main prints.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import com.util.security.RegEditInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RegEditInfoTest {

	@Test
	public void setGetAndRemove() {
		RegEditInfo node = new RegEditInfo("/com/util/test/regedit");
		RegEditInfo child = new RegEditInfo("/com/util/test/regedit/child");
		node.setNodeKey("cpuid", "12345");
		child.setNodeKey("disk", "a1");
		// A null key must not throw.
		node.setNodeKey(null, "x");
		assertEquals("12345", node.getNodeKeyValue("cpuid"));
		assertEquals("a1", child.getNodeKeyValue("disk"));
		// An absent key reads as "none".
		assertEquals("none", node.getNodeKeyValue("other"));
		// Removing the parent node also clears keys stored on its child path.
		node.removeNodeKey();
		assertEquals("none", node.getNodeKeyValue("cpuid"));
		assertEquals("none", child.getNodeKeyValue("disk"));
	}

	@Test
	public void main() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			RegEditInfo.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Carriage returns are stripped so the check holds with either line separator.
		assertEquals("12345\n11111111111111\nnone", out.toString().trim().replace("\r", ""));
	}
}
