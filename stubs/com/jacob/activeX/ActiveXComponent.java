/*
 * Stand-in for jacob's ActiveXComponent, the COM program started by its ProgID.
 * There is no COM here: the calls only compile.
 */
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

public class ActiveXComponent extends Dispatch {

    public ActiveXComponent(String progId) {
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
}
