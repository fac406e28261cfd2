/*
 * Stand-in for a Microsoft Word document, as JacobWordUtil drives it through jacob: a small in-memory
 * model of a text document, not Word. Its text is one buffer: '\r' ends a paragraph, '\f' starts a new
 * page, and a paragraph whose cells each end in the end-of-cell mark '\u0007' is a table row; adjacent
 * rows make one table. "[name]" in the text is the bookmark name and "{picture:PATH}" a picture.
 * On disk a document is a UTF-8 text file, a line a paragraph, a row's cells split at tabs; a backslash
 * in a path is taken as the path separator. SaveAs with format 17 writes a PDF through PDFBox.
 */
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

class WordDocument extends Dispatch {
    static final char CELL = '\u0007';
    static final float LINE = 14, PAGE_WIDTH = 595, PAGE_HEIGHT = 842;

    final ActiveXComponent word;
    final StringBuilder text = new StringBuilder();
    // the selection
    int start, end;
    float topMargin = 72, leftMargin = 72, rightMargin = 72;
    // the heights of the pictures pasted as floating shapes
    final List<Float> shapes = new ArrayList<Float>();

    WordDocument(ActiveXComponent word, String path) {
        this.word = word;
        if (path != null) {
            text.append(read(path));
        }
    }

    /** A member the stand-in does not answer, as COM answers an unknown name. */
    static UnsupportedOperationException unknown(String name) {
        return new UnsupportedOperationException("Word stand-in has no member " + name);
    }

    static int num(Object value) {
        return Integer.parseInt(String.valueOf(value).trim());
    }

    static File file(String path) {
        return new File(path.replace('\\', '/'));
    }

    /** A file's text as a document holds it: lines holding tabs become table rows. */
    static String read(String path) {
        String[] lines;
        try {
            lines = new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8).replace("\r\n", "\n").split("\n", -1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            b.append(i > 0 ? "\r" : "").append(lines[i].indexOf('\t') < 0 ? lines[i] : lines[i].replace('\t', CELL) + CELL);
        }
        // as in Word, a paragraph always follows a table
        return b.toString() + (b.length() > 0 && b.charAt(b.length() - 1) == CELL ? "\r" : "");
    }

    /** The document's text as a file holds it. */
    String plain() {
        StringBuilder b = new StringBuilder();
        for (String line : text.toString().split("\r", -1)) {
            b.append(line.endsWith(String.valueOf(CELL)) ? line.substring(0, line.length() - 1).replace(CELL, '\t') : line).append('\n');
        }
        return b.substring(0, b.length() - 1);
    }

    void save(String path, int format) {
        try {
            if (format != 17) {
                Files.write(file(path).toPath(), plain().getBytes(StandardCharsets.UTF_8));
                return;
            }
            try (PDDocument pdf = new PDDocument()) {
                for (String page : plain().split("\f", -1)) {
                    PDPage p = new PDPage(new PDRectangle(PAGE_WIDTH, PAGE_HEIGHT));
                    pdf.addPage(p);
                    try (PDPageContentStream out = new PDPageContentStream(pdf, p)) {
                        out.beginText();
                        out.setFont(PDType1Font.HELVETICA, 12);
                        out.setLeading(LINE);
                        out.newLineAtOffset(leftMargin, PAGE_HEIGHT - topMargin - LINE);
                        for (String line : page.split("\n", -1)) {
                            StringBuilder shown = new StringBuilder();
                            for (char c : line.replace('\t', ' ').toCharArray()) {
                                try {
                                    PDType1Font.HELVETICA.encode(String.valueOf(c));
                                    shown.append(c);
                                } catch (IllegalArgumentException e) {
                                    // a character the standard font lacks
                                    shown.append('?');
                                }
                            }
                            out.showText(shown.toString());
                            out.newLine();
                        }
                        out.endText();
                    }
                }
                pdf.save(file(path));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces [s, e) with str and keeps the selection where the text it was on went; gives str's length. */
    int replace(int s, int e, String str) {
        str = str.replace("\r\n", "\r").replace('\n', '\r');
        text.replace(s, e, str);
        int delta = str.length() - (e - s);
        start = start >= e ? start + delta : Math.min(start, s);
        end = end >= e ? end + delta : Math.min(end, s);
        return str.length();
    }

    /** The page that holds pos, without the page break that ends it. */
    int[] page(int pos) {
        int e = text.indexOf("\f", pos);
        return new int[] { text.lastIndexOf("\f", pos - 1) + 1, e < 0 ? text.length() : e };
    }

    /** The tables, each a list of its rows; a row holds the offsets its cells start at, and last its end. */
    List<List<int[]>> tables() {
        List<List<int[]>> tables = new ArrayList<List<int[]>>();
        List<int[]> table = null;
        for (int s = 0; s <= text.length();) {
            int e = text.indexOf("\r", s);
            e = e < 0 ? text.length() : e;
            if (e > s && text.charAt(e - 1) == CELL) {
                int[] row = { s };
                for (int i = s; i < e; i++) {
                    if (text.charAt(i) == CELL) {
                        row = Arrays.copyOf(row, row.length + 1);
                        row[row.length - 1] = i + 1;
                    }
                }
                if (table == null) {
                    tables.add(table = new ArrayList<int[]>());
                }
                table.add(row);
            } else {
                table = null;
            }
            s = e + 1;
        }
        return tables;
    }

    Dispatch table(int index) {
        return new Obj((member, a) -> {
            switch (member) {
            case "rows":
                return new Obj((m, b) -> {
                    List<int[]> rows = tables().get(index - 1);
                    if ("count".equals(m)) {
                        return rows.size();
                    }
                    if ("add".equals(m)) {
                        int[] last = rows.get(rows.size() - 1);
                        char[] marks = new char[last.length - 1];
                        Arrays.fill(marks, CELL);
                        return replace(last[last.length - 1], last[last.length - 1], "\r" + new String(marks));
                    }
                    throw unknown(m);
                });
            case "columns":
                return new Obj((m, b) -> {
                    int columns = 0;
                    for (int[] row : tables().get(index - 1)) {
                        columns = Math.max(columns, row.length - 1);
                    }
                    return columns;
                });
            case "cell":
                int[] row = tables().get(index - 1).get(num(a[0]) - 1);
                int column = num(a[1]);
                return new Range(this, row[column - 1], row[column], false);
            case "borders":
                return new Obj((m, b) -> null);
            default:
                throw unknown(member);
            }
        });
    }

    protected Variant member(String name, Object[] args) {
        return new Obj((member, a) -> {
            switch (member) {
            case "activate":
                word.active = this;
                return null;
            case "select":
                return new Range(this, 0, text.length(), false).get("select", a);
            case "content":
                return new Range(this, 0, text.length(), false);
            case "close":
                word.documents.remove(this);
                if (word.active == this) {
                    word.active = word.documents.isEmpty() ? null : word.documents.get(word.documents.size() - 1);
                }
                return null;
            case "saveas":
                save(String.valueOf(a[0]), a.length > 1 ? num(a[1]) : 0);
                return null;
            case "tables":
                return new Obj((m, b) -> "count".equals(m) ? (Object) tables().size() : table(num(b[0])));
            case "bookmarks":
                Obj bookmarks = new Obj((m, b) -> {
                    String mark = "[" + b[0] + "]";
                    if ("exists".equals(m)) {
                        return text.indexOf(mark) >= 0;
                    }
                    return new Obj((r, c) -> {
                        if ("\\page".equals(String.valueOf(b[0]))) {
                            int[] page = page(start);
                            return new Range(this, page[0], page[1], false);
                        }
                        int i = text.indexOf(mark);
                        return new Range(this, i, i + mark.length(), false);
                    });
                });
                return a.length > 0 ? bookmarks.get("item", a) : bookmarks;
            case "inlineshapes":
                return new Range(this, 0, 0, false).get("inlineshapes", a);
            case "shapes":
                return new Obj((m, b) -> "count".equals(m) ? (Object) shapes.size() : new Obj((r, c) -> shapes.get(num(b[0]) - 1)));
            case "pagesetup":
                return new Obj((m, b) -> null, (m, value) -> {
                    float margin = Float.parseFloat(String.valueOf(value));
                    if ("topmargin".equals(m)) {
                        topMargin = margin;
                    } else if ("leftmargin".equals(m)) {
                        leftMargin = margin;
                    } else if ("rightmargin".equals(m)) {
                        rightMargin = margin;
                    }
                });
            default:
                throw unknown(member);
            }
        }).member(name, args);
    }

    interface Members {
        Object get(String member, Object[] args);
    }

    /** A Word object answering its members by name, in any case; puts not modelled (Font, Borders) have no effect. */
    static class Obj extends Dispatch {
        final Members members;
        final BiConsumer<String, Object> put;

        Obj(Members members) {
            this(members, (member, value) -> { });
        }

        Obj(Members members, BiConsumer<String, Object> put) {
            this.members = members;
            this.put = put;
        }

        Object get(String member, Object[] args) {
            return members.get(member, args);
        }

        protected Variant member(String name, Object[] args) {
            return new Variant(get(name.toLowerCase(), args));
        }

        protected void set(String name, Object value) {
            put.accept(name.toLowerCase(), value);
        }
    }

    /** A range of the document, a table cell, or the document's selection. */
    static class Range extends Obj {
        final WordDocument doc;
        final boolean selection;
        int s, e;

        Range(WordDocument doc, int s, int e, boolean selection) {
            super(null);
            this.doc = doc;
            this.s = s;
            this.e = e;
            this.selection = selection;
        }

        protected Variant member(String name, Object[] args) {
            if (selection) {
                s = doc.start;
                e = doc.end;
            }
            Variant value = super.member(name, args);
            if (selection) {
                doc.start = s;
                doc.end = e;
            }
            return value;
        }

        protected void set(String name, Object value) {
            if (selection) {
                s = doc.start;
                e = doc.end;
            }
            if ("text".equalsIgnoreCase(name)) {
                // as in Word, the end-of-cell mark stays when a cell's text is replaced
                int x = e;
                while (x > s && doc.text.charAt(x - 1) == CELL) {
                    x--;
                }
                e = s + doc.replace(s, x, String.valueOf(value));
            }
            if (selection) {
                doc.start = s;
                doc.end = e;
            }
        }

        private String insert(String str, boolean after) {
            int at = after ? e : s;
            e = at + doc.replace(at, e, str);
            return null;
        }

        Object get(String member, Object[] args) {
            String str = args.length > 0 ? String.valueOf(args[0]) : "";
            StringBuilder text = doc.text;
            switch (member) {
            case "text":
                return text.substring(s, e).replace(String.valueOf(CELL), "\r" + CELL);
            case "range":
                return new Range(doc, s, e, false);
            case "characters":
                return new Obj((m, b) -> e - s);
            case "width":
                return PAGE_WIDTH - doc.leftMargin - doc.rightMargin;
            case "select":
                doc.word.active = doc;
                doc.start = s;
                doc.end = e;
                return null;
            case "homekey":
                s = e = 0;
                return null;
            case "endkey":
                s = e = text.length();
                return null;
            case "moveleft":
            case "moveright":
                boolean left = "moveleft".equals(member);
                int count = args.length > 1 ? num(args[1]) : 1;
                if (args.length > 2 && num(args[2]) != 0) {
                    // extend: the end moves
                    e = Math.max(s, Math.min(text.length(), e + (left ? -count : count)));
                } else if (s != e) {
                    s = e = left ? s : e;
                } else {
                    s = e = Math.max(0, Math.min(text.length(), s + (left ? -1 : 1)));
                }
                return null;
            case "moveup":
            case "movedown":
                int lineStart = text.lastIndexOf("\r", s - 1) + 1;
                int next = text.indexOf("\r", s);
                if ("moveup".equals(member)) {
                    s = lineStart == 0 ? 0 : Math.min(text.lastIndexOf("\r", lineStart - 2) + 1 + s - lineStart, lineStart - 1);
                } else if (next >= 0) {
                    int nextEnd = text.indexOf("\r", next + 1);
                    s = Math.min(next + 1 + s - lineStart, nextEnd < 0 ? text.length() : nextEnd);
                } else {
                    s = text.length();
                }
                e = s;
                return null;
            case "find":
                String[] find = { "" };
                return new Obj((m, b) -> {
                    int i = text.indexOf(find[0], selection ? doc.end : e);
                    if (i >= 0) {
                        s = i;
                        e = i + find[0].length();
                        doc.start = s;
                        doc.end = e;
                    }
                    return i >= 0;
                }, (m, value) -> {
                    if ("text".equals(m)) {
                        find[0] = String.valueOf(value);
                    }
                });
            case "copy":
                doc.word.clipboard = text.substring(s, e);
                return null;
            case "cut":
                doc.word.clipboard = text.substring(s, e);
                return insert("", false);
            case "pastespecial":
                // pasted as a floating picture of the clipboard, which takes the place of what it shows
                doc.shapes.add(doc.word.clipboard.split("\r", -1).length * LINE);
                insert(doc.word.clipboard, false);
                s = e;
                return null;
            case "paste":
                insert(doc.word.clipboard, false);
                if (selection) {
                    s = e;
                }
                return null;
            case "insertafter":
                return insert(str, true);
            case "insertfile":
                insert(read(str), false);
                if (selection) {
                    s = e;
                }
                return null;
            case "insertbreak":
                insert("\f", false);
                s = e;
                return null;
            case "information":
                if (num(args[0]) != 4) {
                    throw unknown(member + "(" + args[0] + ")");
                }
                return text.toString().split("\f", -1).length;
            case "goto":
                s = 0;
                for (int page = 1; page < num(args[3]) && text.indexOf("\f", s) >= 0; page++) {
                    s = text.indexOf("\f", s) + 1;
                }
                e = s;
                return new Range(doc, s, s, false);
            case "font":
                return new Obj((m, b) -> null);
            case "inlineshapes":
                return new Obj((m, b) -> {
                    if ("addpicture".equals(m)) {
                        set("text", "{picture:" + b[0] + "}");
                        return null;
                    }
                    return text.toString().split("\\{picture:", -1).length - 1;
                });
            case "converttotable":
                // each paragraph a row, its cells split at tabs; the range's last paragraph mark stays
                int last = e > s && text.charAt(e - 1) == '\r' ? e - 1 : e;
                String[] paragraphs = text.substring(s, last).split("\r", -1);
                int columns = 1;
                for (String paragraph : paragraphs) {
                    columns = Math.max(columns, paragraph.split("\t", -1).length);
                }
                StringBuilder rows = new StringBuilder();
                for (String paragraph : paragraphs) {
                    for (String cell : Arrays.copyOf(paragraph.split("\t", -1), columns)) {
                        rows.append(cell == null ? "" : cell).append(CELL);
                    }
                    rows.append('\r');
                }
                doc.replace(s, last, rows.substring(0, rows.length() - 1));
                List<List<int[]>> tables = doc.tables();
                for (int t = 0; t < tables.size(); t++) {
                    if (tables.get(t).get(tables.get(t).size() - 1)[0] >= s) {
                        return doc.table(t + 1);
                    }
                }
                throw unknown(member);
            default:
                throw unknown(member);
            }
        }
    }
}
