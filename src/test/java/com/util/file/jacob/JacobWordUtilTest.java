/*
 * Drives JacobWordUtil over documents written as UTF-8 text into a temporary folder: template
 * filling, format conversion, splitting into tables, sections, books and question banks,
 * bookmarks, merging, picture counting and page images. Split methods return JSON, which Gson
 * turns into maps whose toString keeps the JSON field order, so the expected strings also fix that
 * order.
 */
package com.util.file.jacob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JacobWordUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final JacobWordUtil word = new JacobWordUtil();

	/**
	 * Creates missing parent folders and returns the full path to pass to the method under test.
	 */
	private String write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}

	private String folder(String name) throws Exception {
		return tmp.newFolder(name).getPath();
	}

	private static List<Map<String, String>> json(String json) {
		// A raw List target makes Gson build maps; every value checked here is a string.
		return new Gson().fromJson(json, List.class);
	}

	@Test
	public void createWordByTemplate() throws Exception {
		String template = write("t.doc", "姓名：${name}，${name}\n照片：${image}\n序号\t姓名\t成绩\n1\t\t\n\n科目\t分数\n语文\t\n");
		HashMap data = new HashMap();
		// Keys are the literal placeholders, and every occurrence is replaced; an image value
		// comes out as a {picture:path} marker.
		data.put("${name}", "张三");
		data.put("${image}", "c:\\photo\\a.jpg");
		// Per the expected output, the first array {1,3} names the columns to fill: each later row
		// puts its first value in column 1 and its second in column 3, from the first table's
		// second row down, so row 1 gets 90 and a new row 2 gets 85. The second table's entry has
		// only the column array and leaves that table unchanged.
		data.put("table$2@1", new ArrayList(Arrays.asList(new String[] { "1", "3" }, new String[] { "1", "90" }, new String[] { "2", "85" })));
		data.put("table$2@2", new ArrayList(Collections.singletonList(new String[] { "2" })));
		// The backslash-joined output path still lands as out.doc in the temporary folder.
		word.createWordByTemplate(template, tmp.getRoot() + "\\out.doc", data);
		assertEquals("姓名：张三，张三\n照片：{picture:c:\\photo\\a.jpg}\n序号\t姓名\t成绩\n1\t\t90\n2\t\t85\n\n科目\t分数\n语文\t\n", read("out.doc"));
	}

	@Test
	public void conversions() throws Exception {
		// The form feed splits the text into two pages.
		String doc = write("p.doc", "Page one\nline two\fPage two");
		word.convertWordToHtml(doc, tmp.getRoot() + "/p.html");
		word.convertWordToMhtml(doc, tmp.getRoot() + "/p.mht");
		word.convertWordToXML(doc, tmp.getRoot() + "/p.xml");
		word.convertWordToPdf(doc, tmp.getRoot() + "\\p.pdf");
		assertEquals(read("p.doc"), read("p.html"));
		assertEquals(read("p.doc"), read("p.mht"));
		assertEquals(read("p.doc"), read("p.xml"));
		try (PDDocument pdf = PDDocument.load(new File(tmp.getRoot(), "p.pdf"))) {
			assertEquals(2, pdf.getNumberOfPages());
			PDFTextStripper stripper = new PDFTextStripper();
			// Extraction stops after page one, so the text after the form feed is excluded.
			stripper.setEndPage(1);
			assertEquals("Page one\nline two", stripper.getText(pdf).trim().replace("\r", ""));
		}
	}

	@Test
	public void getSplitTable() throws Exception {
		String doc = write("s.doc", "说明\n题号\t1\n题干\t1+1=?\n答案\tB\n\n题号\t2\n题干\t2+2=?\n解析\t四\n");
		String out = folder("split");
		// Only the 题干 and 解析 rows become files and map entries, while 题号, 答案 and the untabbed
		// first line do not; files are named by question and then by part, so three are written.
		assertEquals("[{题干=1_1.doc}, {题干=2_1.doc, 解析=2_2.doc}]", json(word.getSplitTable(doc, out)).toString());
		assertEquals("1+1=?", read("split/1_1.doc"));
		assertEquals("2+2=?", read("split/2_1.doc"));
		assertEquals("四", read("split/2_2.doc"));
		assertEquals(3, new File(out).list().length);
	}

	@Test
	public void splitSectionsAndBooks() throws Exception {
		String sections = "【*标题*】第一节\n【*内容*】正文一\n第二行\n\n【*标题*】第二节\n【*内容*】正文二\n";
		String doc = write("b.doc", sections);
		// Each section yields a 标题 and a 内容 file; content runs to the next marker, so 第二行 stays
		// with 正文一.
		assertEquals("[{标题=1_1.doc, 内容=1_2.doc}, {标题=2_1.doc, 内容=2_2.doc}]", json(word.getSplitBySectionBreak(doc, folder("sec"))).toString());
		assertEquals("第一节|正文一\n第二行|第二节|正文二", read("sec/1_1.doc") + "|" + read("sec/1_2.doc") + "|" + read("sec/2_1.doc") + "|" + read("sec/2_2.doc"));
		// getSplitBook3 keeps titles inline and saves only the content, one file per section.
		assertEquals("[{title=第一节, content=1.doc}, {title=第二节, content=2.doc}]", json(word.getSplitBook3(doc, folder("b3"))).toString());
		assertEquals("正文一\n第二行|正文二", read("b3/1.doc") + "|" + read("b3/2.doc"));
		doc = write("b2.doc", "【*章*】第一章\n【*标题*】第一节\n【*内容*】正文一\n【*章*】第二章\n【*标题*】第二节\n【*内容*】正文二\n");
		// Files are numbered across all parts, chapters included, so the sections' content is in
		// 2.doc and 4.doc. Gson omits null fields, so chapter entries show no content and section
		// entries no chapter, while title shows because it starts empty.
		assertEquals("[{chapter=第一章, title=}, {title=第一节, content=2.doc}, {chapter=第二章, title=}, {title=第二节, content=4.doc}]",
				json(word.getSplitBook2(doc, folder("b2"))).toString());
		assertEquals("第一章|正文一|第二章|正文二", read("b2/1.doc") + "|" + read("b2/2.doc") + "|" + read("b2/3.doc") + "|" + read("b2/4.doc"));
	}

	private void assertParts(Map<String, String> question, String keys, String... texts) throws Exception {
		// savepath must be 32 lower-case hex digits, and the n-th listed key maps to n.doc, which
		// is saved as savepath_n.doc.
		assertTrue(question.get("savepath").matches("[0-9a-f]{32}"));
		int n = 1;
		for (String key : keys.split(",")) {
			assertEquals(n + ".doc", question.get(key));
			assertEquals(texts[n - 1], read("q/" + question.get("savepath") + "_" + n++ + ".doc"));
		}
	}

	@Test
	public void getTiKuSelect() throws Exception {
		String q = "【*题号*】1\n【*题干*】1+1=?\n【*A*】1\n【*B*】2\n【*C*】3\n【*D*】4\n【*答案*】B\n【*列数*】4\n【*考点*】加法\n【*解析*】一加一\n得二\n"
				+ "【*地区*】北京\n【*年份*】2024\n【*分值*】5\n【*难度*】易\n";
		String doc = write("q.doc", q + q.replace("号*】1", "号*】2").replace("1+1", "2+2").replace("易", "难"));
		List<Map<String, String>> questions = json(word.getTiKuSelect(doc, folder("q")));
		assertEquals(2, questions.size());
		Map<String, String> first = questions.get(0);
		// content2 holds the stem text itself, while content names its file.
		assertEquals("1|1+1=?|B|4|加法|北京|2024|5|易", first.get("testno") + "|" + first.get("content2") + "|" + first.get("answer") + "|" + first.get("colnum")
				+ "|" + first.get("point") + "|" + first.get("area") + "|" + first.get("year") + "|" + first.get("score") + "|" + first.get("difficulty"));
		// The first question has six parts in order: the stem, options A to D, and the two-line
		// analysis.
		assertParts(first, "content,itema,itemb,itemc,itemd,analysis", "1+1=?", "1", "2", "3", "4", "一加一\n得二");
		assertEquals("2|2+2=?|难", questions.get(1).get("testno") + "|" + questions.get(1).get("content2") + "|" + questions.get(1).get("difficulty"));
		assertParts(questions.get(1), "content", "2+2=?");
		// Each question gets its own savepath, so part files do not collide.
		assertFalse(first.get("savepath").equals(questions.get(1).get("savepath")));
	}

	@Test
	public void getTiKuJudgeAndQuestion() throws Exception {
		String q = "【*题号*】7\n【*题干*】地球是圆的\n【*答案*】对\n【*考点*】常识\n【*解析*】见图\n【*地区*】上海\n【*年份*】2023\n【*分值*】2\n【*难度*】中\n";
		// Only the question number contains a 7, so the copy differs only there.
		String doc = write("j.doc", q + q.replace("7", "8"));
		List<Map<String, String>> judges = json(word.getTiKuJudge(doc, folder("q")));
		assertEquals(2, judges.size());
		Map<String, String> judge = judges.get(1);
		assertEquals("8|地球是圆的|对|常识|上海|2023|2|中", judge.get("testno") + "|" + judge.get("testcontent2") + "|" + judge.get("answer") + "|"
				+ judge.get("point") + "|" + judge.get("area") + "|" + judge.get("year") + "|" + judge.get("score") + "|" + judge.get("difficulty"));
		assertParts(judge, "testcontent,analysis", "地球是圆的", "见图");
		// getTiKuQuestion also saves the answer as a part, between the stem and the analysis.
		List<Map<String, String>> questions = json(word.getTiKuQuestion(doc, tmp.getRoot() + "\\q"));
		assertEquals(2, questions.size());
		assertEquals("7", questions.get(0).get("testno"));
		assertParts(questions.get(0), "testcontent,answer,analysis", "地球是圆的", "对", "见图");
	}

	@Test
	public void bookmarksDocListsAndImages() throws Exception {
		String template = write("bm.doc", "致[name]：\n附件：[file]\n");
		String file = write("f.doc", "附件内容\n甲\t乙");
		// The unknown bookmark none is skipped without error, and [file] is left as it was.
		word.addBookMarkText(template, new String[] { "name", "none" }, new String[] { "张三", "x" }, tmp.getRoot() + "\\bm1.doc");
		assertEquals("致张三：\n附件：[file]\n", read("bm1.doc"));
		word.addBookMarkFile(template, new String[] { "file" }, new String[] { file }, tmp.getRoot() + "/bm2.doc");
		// The file's whole text replaces [file] and is followed by an extra blank line.
		assertEquals("致[name]：\n附件：附件内容\n甲\t乙\n\n", read("bm2.doc"));
		// T marks a text value and F a file to insert; the unknown bookmark x is skipped.
		word.addBookMarkValue(template, new String[] { "name", "file", "x" }, new String[] { "T", "F", "T" }, new String[] { "李四", file, "y" },
				tmp.getRoot() + "/bm3.doc");
		assertEquals("致李四：\n附件：附件内容\n甲\t乙\n\n", read("bm3.doc"));
		word.addDocList(file, Arrays.asList(template, file), tmp.getRoot() + "/list.doc");
		// The first argument comes first, then each listed document in order.
		assertEquals("附件内容\n甲\t乙\n致[name]：\n附件：[file]\n附件内容\n甲\t乙\n", read("list.doc"));
		word.addDocList(file, new ArrayList(), tmp.getRoot() + "/none.doc");
		// An empty list writes no output file.
		assertFalse(new File(tmp.getRoot(), "none.doc").exists());
		assertEquals(2, word.getImageNumbers(write("img.doc", "a{picture:/x.jpg}b\n{picture:c:\\y.gif}\n")));
		// A missing file counts as 0 pictures instead of throwing.
		assertEquals(0, word.getImageNumbers(tmp.getRoot() + "/missing.doc"));
	}

	@Test
	public void changeDoc2Image() throws Exception {
		write("id_2.doc", "Page one\nline two\nline three\fPage two");
		// Reads id_2.doc in the folder and writes id_2.pdf plus one id_2_<page>.jpg per page.
		word.changeDoc2Image(tmp.getRoot().getPath(), "id", "2");
		try (PDDocument pdf = PDDocument.load(new File(tmp.getRoot(), "id_2.pdf"))) {
			assertEquals(2, pdf.getNumberOfPages());
		}
		// 595 - 10 - 10 points wide, three lines of 14 points high, at 100 dpi
		for (int page = 1; page <= 2; page++) {
			java.awt.image.BufferedImage image = ImageIO.read(new File(tmp.getRoot(), "id_2_" + page + ".jpg"));
			// Page two, with a single line, comes out the same size as page one.
			assertEquals("799x58", image.getWidth() + "x" + image.getHeight());
		}
		assertFalse(new File(tmp.getRoot(), "id_2_3.jpg").exists());
		String out = folder("img");
		word.changeDoc2Image(write("one.doc", "only"), out + "/one.pdf", out + "/", "one");
		// File.list has no fixed order, so the replace puts the names in one order before
		// comparing.
		assertEquals("[one.pdf, one_1.jpg]", Arrays.toString(new File(out).list()).replace("one_1.jpg, one.pdf", "one.pdf, one_1.jpg"));
	}
}
