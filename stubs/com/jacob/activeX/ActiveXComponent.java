/*
 * Stand-in for jacob's ActiveXComponent. These machines have no Windows, no COM and no Microsoft Word,
 * so "Word.Application" is answered here by a plain stand-in of Word: it holds the open documents
 * (see WordDocument), the active one and the clipboard, and answers the application's members that
 * JacobWordUtil calls: Visible, Documents (Open, Add), Selection, ActiveDocument, WordBasic.FileSaveAs, Quit.
 */
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.List;

public class ActiveXComponent extends Dispatch {
    final List<WordDocument> documents = new ArrayList<WordDocument>();
    WordDocument active;
    String clipboard = "";

    public ActiveXComponent(String progId) {
        if (!"Word.Application".equals(progId)) {
            throw new UnsupportedOperationException("only Word.Application is stood in for: " + progId);
        }
    }

    public Variant getProperty(String name) {
        return Dispatch.get(this, name);
    }

    public void setProperty(String name, Variant value) {
        Dispatch.put(this, name, value);
    }

    public Variant invoke(String name, Variant[] args) {
        return Dispatch.callN(this, name, args);
    }

    WordDocument open(String path) {
        active = new WordDocument(this, path);
        documents.add(active);
        return active;
    }

    protected Variant member(String name, Object[] args) {
        switch (name.toLowerCase()) {
        case "documents":
            return new Variant(new WordDocument.Obj((member, a) -> {
                if ("open".equals(member)) {
                    return open(String.valueOf(a[0]));
                } else if ("add".equals(member)) {
                    return open(null);
                }
                throw WordDocument.unknown(member);
            }));
        case "selection":
            return new Variant(new WordDocument.Range(active, 0, 0, true));
        case "activedocument":
            return new Variant(active);
        case "wordbasic":
            return new Variant(new WordDocument.Obj((member, a) -> {
                if ("filesaveas".equals(member)) {
                    active.save(String.valueOf(a[0]), 0);
                    return null;
                }
                throw WordDocument.unknown(member);
            }));
        case "quit":
            documents.clear();
            active = null;
            return new Variant(null);
        default:
            throw WordDocument.unknown(name);
        }
    }

    // Visible only: there is no window to show
    protected void set(String name, Object value) {
    }
}
